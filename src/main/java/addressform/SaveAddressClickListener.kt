package addressform

import android.view.View

import com.mobile.jalrotor.addressbook.createaddress.CreateAddressAction
import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormFragment

class SaveAddressClickListener(
    private val fragment: MyAccountAddressFormFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Reads each field at click time and sends the text as typed, untrimmed. Checking the
        // values is left to handleEvent.
        val action = CreateAddressAction.OnSubmitFormCTAButtonClick(
            firstName = fragment.binding.firstNameInput.text.toString(),
            lastName = fragment.binding.lastNameInput.text.toString(),
            landInOneLine = fragment.binding.landInOneLineInput.text.toString(),
            phoneNumber = fragment.binding.phoneNumberInput.text.toString(),
            email = fragment.binding.emailInput.text.toString(),
            additionalAddressInfo = fragment.binding.additionalAddressInfoInput.text.toString(),
            customerRef = fragment.binding.customerRefInput.text.toString(),
            deliveryInstructions = fragment.binding.deliveryInstructionsInput.text.toString(),
            cityCode = fragment.binding.cityCodeInput.text.toString(),
            isDeliveryAddress = fragment.binding.deliveryAddressCheckBox.isChecked
        )
        // This action carries no region or city. Those come only from the earlier OnRegionSelected
        // and OnCitySelected events.
        fragment.viewModel.handleEvent(action)
    }
}
