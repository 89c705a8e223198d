package androidx.appcompat.widget

import android.view.View

// b is the view the task runs on; a selects the task (5: a disabled form checkbox stays disabled
// once the form has been laid out and restored)
class n_2(
        @JvmField val b: View,
        @JvmField val a: Int
) : Runnable {
    override fun run() {
        if (a == 5) {
            b.isEnabled = false
        }
    }
}
