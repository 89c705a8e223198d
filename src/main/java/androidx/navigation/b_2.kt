package androidx.navigation

import android.view.View
import android.widget.AutoCompleteTextView
import app.checkout.form.PhonePrefix
import com.mobile.jcheckout.createAddress.CreateAddressEvent
import com.mobile.jcheckout.createAddress.JCheckoutAddressFormFragment

// target is the screen the click belongs to; kind picks what it does (1: the checkout address
// form's save button)
class b_2(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Kind 1 sends the form's typed values; region and city are not read here, the view model
     * keeps the ones chosen in the dropdowns. A target of another class throws.
     */
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = target as JCheckoutAddressFormFragment
                with(fragment.binding) {
                    fragment.viewModel.onFormAction(
                        CreateAddressEvent.OnSubmitFormCTAButtonClick(
                            firstName = tilFirstName.editText?.text?.toString(),
                            lastName = tilLastName.editText?.text?.toString(),
                            phonePrefix = etPhonePrefix1.phonePrefix(),
                            phone = tilPhoneNumber1.editText?.text?.toString(),
                            additionalPhonePrefix = etPhonePrefix2.phonePrefix(),
                            additionalPhone = tilPhoneNumber2.editText?.text?.toString(),
                            address1 = tilAddressInformation.editText?.text?.toString(),
                            address2 = tilAdditionalInformation.editText?.text?.toString(),
                            postCode = tilZipcode.editText?.text?.toString(),
                            setAsDefault = cbDefaultAddress.isChecked
                        )
                    )
                }
            }
        }
    }
}

/** The prefix behind a prefix dropdown's text: the default is shown by its label ("+234 (NG)"), a picked one by its prefix. */
private fun AutoCompleteTextView.phonePrefix(): String? {
    val shown = text?.toString()
    val prefixes = adapter ?: return shown
    return (0 until prefixes.count).map { prefixes.getItem(it) as PhonePrefix }.find { it.label == shown }?.prefix ?: shown
}
