/*
 * Forwards the checked state of a switch to the push handler held by the fragment's view model.
 */
package support.settings

import android.widget.CompoundButton
import com.mobile.shop.support.SupportFragment

/**
 * A listener class for push toggle.
 */
class PushToggleListener(private val fragment: SupportFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // The button argument is ignored, and the new state is passed on each change, including
        // changes made from code.
        fragment.viewModel.urbanAirshipHandler.setPushEnableState(isChecked)
    }
}
