package androidx.appcompat.widget

import android.view.View

// view is the view the task runs on; kind selects the task (5: a disabled form checkbox stays disabled
// once the form has been laid out and restored)
class n_2(
        @JvmField val view: View,
        @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 5) {
            view.isEnabled = false
        }
    }
}
