/*
 * On the save button tap, reads every form field from the fragment's binding and sends them to the
 * view model as one submit action.
 */
package addressform

import android.view.View

import com.mobile.jalrotor.addressbook.createaddress.CreateAddressAction
import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormFragment

class SaveAddressClickListener(
    private val fragment: MyAccountAddressFormFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Values are taken as raw text, possibly empty, with no checks here; the checkbox state
        // decides setAsDefault.
        val action = CreateAddressAction.OnSubmitFormCTAButtonClick(
            firstName = fragment.binding.firstNameInput.text.toString(),
            lastName = fragment.binding.lastNameInput.text.toString(),
            phonePrefix = fragment.binding.phonePrefixInput.text.toString(),
            phone = fragment.binding.phoneNumberInput.text.toString(),
            additionalPhonePrefix = fragment.binding.additionalPhonePrefixInput.text.toString(),
            additionalPhone = fragment.binding.additionalPhoneInput.text.toString(),
            address1 = fragment.binding.landInOneLineInput.text.toString(),
            address2 = fragment.binding.additionalAddressInfoInput.text.toString(),
            postCode = fragment.binding.cityCodeInput.text.toString(),
            setAsDefault = fragment.binding.deliveryAddressCheckBox.isChecked
        )
        // Validation and saving are left to the view model's handling of this action.
        fragment.viewModel.handleEvent(action)
    }
}
