package app.checkout.address2

import android.widget.ScrollView
import com.google.android.material.textfield.TextInputLayout

class ScrollToViewRunnable(
    val scrollView: ScrollView,
    val inputView: TextInputLayout
) : Runnable {
    /**
     * inputView.bottom is relative to the input's parent. It matches the input's bottom only when
     * that parent starts at the top of the scrolled content.
     */
    override fun run() = scrollView.smoothScrollTo(0, inputView.bottom)
}
