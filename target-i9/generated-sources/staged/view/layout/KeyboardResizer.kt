package view.layout

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class KeyboardResizer(activity: Activity) {
    /**
     * Must run after setContentView, so that the content frame already has a first child.
     */
    val contentView: View = when (val childAt =
        (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)) {
        else -> {
            childAt
        }
    }
    /**
     * Starts at 0, so the first nonzero visible height always triggers a resize.
     */
    var lastVisibleHeight: Int = 0
    val contentParams: FrameLayout.LayoutParams

    /**
     * Resize the Content height on keyboard shown.
     * 1. Add Global layout listener on the content view.
     * 2. From onGlobalLayout(), compute the visible height (Rect.bottom - Rect.top).
     * 3. Get the height diff between the root view height and the visible height.
     * 4. If diff > rootViewHeight/4, the keyboard is shown: shrink the content height by diff.
     * 5. Else the keyboard is hidden: restore the full height.
     */

    init {
        // The listener can be registered before contentParams is set because it only reads it on a
        // later layout pass.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        val layoutParams = contentView.layoutParams
        contentParams = layoutParams as FrameLayout.LayoutParams
    }

    object Attacher {

        @JvmStatic
        fun Activity.attach() {
            // The instance is not kept, so the registered layout listener holds the only
            // reference.
            KeyboardResizer(this)
        }
    }
}
