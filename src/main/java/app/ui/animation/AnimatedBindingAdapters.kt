package app.ui.animation

import android.view.View
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import com.mobile.utils.compoundviews.ButtonLoadingWrapper

/**
 * Binding adapters that show work in progress on a button, or fade a view in and out.
 */
object AnimatedBindingAdapters {

    /**
     * Shows the wrapper's progress bar while loading; the wrapped button takes no clicks meanwhile.
     */
    @JvmStatic
    @BindingAdapter("loading")
    fun setLoading(wrapper: ButtonLoadingWrapper, loading: Boolean) {
        wrapper.setLoading(loading)
        wrapper.children.forEach { if (it.id != com.zando.android.app.R.id.progress_view) it.isEnabled = !loading }
    }

    /**
     * Fades the view in when it becomes visible and out when it is hidden.
     */
    @JvmStatic
    @BindingAdapter("animateVisibility")
    fun animateVisibility(view: View, visible: Boolean) {
        val shown = view.visibility == View.VISIBLE
        view.animate().cancel()
        if (visible == shown && (!visible || view.alpha == 1f)) return
        if (visible) {
            if (!shown) view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(FADE_DURATION).start()
        } else {
            view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    }

    private const val FADE_DURATION = 200L
}
