package app.ui.click

import android.os.SystemClock
import android.view.View

class SafeClickListener(private var intervalMillis: Int, private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val elapsedTime = SystemClock.elapsedRealtime()
        // Clicks within intervalMillis of the last accepted one are dropped. With 500, a tap 300
        // ms later is ignored.
        if (elapsedTime - lastClickTime < intervalMillis) return

        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
