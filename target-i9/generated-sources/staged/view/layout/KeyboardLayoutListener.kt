package view.layout

import android.graphics.Rect
import android.view.ViewTreeObserver

class KeyboardLayoutListener(val owner: KeyboardResizer) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        owner.contentView.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.bottom - r.top
        // An unchanged visible height is skipped, so the requestLayout call below does not resize
        // again on every pass.
        if (visibleHeight != owner.lastVisibleHeight) {
            val screenHeight = owner.contentView.rootView.height
            val keypadHeight = screenHeight - visibleHeight
            // A hidden area over a quarter of the screen counts as the keyboard. For example, a
            // 2000 screen with 1100 visible gives 900 > 500.
            if (keypadHeight > screenHeight / 4) {
                // keyboard is opened
                owner.contentParams.height = screenHeight - keypadHeight
            } else {
                // keyboard is closed
                owner.contentParams.height = screenHeight
            }
            owner.contentView.requestLayout()
            owner.lastVisibleHeight = visibleHeight
        }
    }
}
