package app.observers3

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import app.checkout.ui.KeyboardUtils

/**
 * Kind 1: a click on a form button (the clicked view) closes the keyboard of the activity.
 */
class ActionObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (kind == 1) {
            val view = value as View? ?: return
            KeyboardUtils.hideKeyboard(target as Activity, view.windowToken)
        }
    }
}
