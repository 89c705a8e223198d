/*
 * When the countdown finishes, calls b() on the banner view's k if it is set, then calls the
 * view's b(true, false).
 */
package app.inapp.banner

import com.urbanairship.android.layout.ui.ThomasBannerView

import timer.CountdownTimer

/**
 * Simple timer to dismiss the banner view.
 */
class BannerDismissTimer(
    val bannerView: ThomasBannerView,
    duration: Long
) : CountdownTimer(duration) {
    override fun onFinish() {
        val listener = bannerView.k
        listener?.b()
        bannerView.b(true, false)
    }
}
