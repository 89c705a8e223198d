package addressform

import android.widget.ScrollView

import com.google.android.material.textfield.TextInputLayout

class ScrollToViewRunnable(
    private val scrollView: ScrollView,
    private val inputView: TextInputLayout
) : Runnable {
    /**
     * Reads inputView.bottom when run executes, so it uses the layout at that moment.
     */
    override fun run() {
        scrollView.smoothScrollTo(
            0,
            inputView.bottom
        )
    }
}
