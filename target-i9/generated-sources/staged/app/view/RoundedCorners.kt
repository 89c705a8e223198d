package app.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.Dimension
import androidx.annotation.MainThread

/**
 * Helper class for creating a view with rounded corners.
 */
object RoundedCorners {
	/**
	 * Applies a corner radius to the given view.
	 * @param view The view to apply the corner radius to.
	 * @param radius The corner radius.
	 */
	@MainThread
	public fun applyCornerRadius(view: View, @Dimension radius: Float): Unit = when (radius) {
		// A zero radius turns clipping off and goes back to the plain rectangular bounds outline.
		0F -> {
			view.clipToOutline = false
			view.outlineProvider = ViewOutlineProvider.BOUNDS
		}
		else -> {
			view.clipToOutline = true
			view.outlineProvider = object : ViewOutlineProvider() {
				override fun getOutline(view: View, outline: Outline) {
					// The size is read from the view each time the outline is asked for. For
					// example, left 10 and right 110 give a rect 100 wide.
					outline.setRoundRect(0, 0, view.right - view.left, view.bottom - view.top, radius)
				}
			}
		}
	}
}
