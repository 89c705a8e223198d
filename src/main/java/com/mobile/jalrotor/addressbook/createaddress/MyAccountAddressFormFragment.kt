/*
 * Shows and submits the account's address form. onViewCreated sets up the listeners and observers
 * and then asks the view model for the address to edit or for the regions. Each view state hides
 * or shows the loading view: a form result fills every field and dropdown, and a cities result
 * replaces the city options. Events mark a field with an error and scroll to it, or show a
 * message; on success the form is popped off the back stack.
 */
package com.mobile.jalrotor.addressbook.createaddress

import addressform.DropdownItemClickListener
import addressform.DropdownSelectionListener
import addressform.SaveAddressClickListener
import addressform.ScrollToViewRunnable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.form.models.CreateAddressUiModel
import app.form.models.DropdownInputItem
import app.form.models.DropdownOption
import app.form.models.TextInputItem
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobile.jaccount.databinding.FragmentMyAccountAddressFormBinding
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import components.ComponentProvider
import delegates.autoCleared
import di.AppComponent
import di.DaggerViewModelFactory
import injection.ViewModelModule
import java.util.Collections

/**
 * The account's address form: creates an address, or edits the one whose id the arguments carry.
 * The server's form gives the fields, their labels and the regions; choosing a region loads its
 * cities. A saved address closes the form and the address list reloads.
 */
class MyAccountAddressFormFragment : Fragment() {

    /**
     * Set in onAttach; viewModel reads it lazily, so the first access must come after attach.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: MyAccountAddressFormViewModel by viewModels { viewModelFactory }

    var binding: FragmentMyAccountAddressFormBinding by autoCleared()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With one map entry, the factory can build only MyAccountAddressFormViewModel.
        val component = ComponentProvider.get(requireActivity().applicationContext, AppComponent::class.java)
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(
                MyAccountAddressFormViewModel::class.java,
                ViewModelModule(component).addressFormViewModelProvider
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyAccountAddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.regionDropdown.onItemClickListener = DropdownItemClickListener(this)
        binding.cityDropdown.onItemClickListener = DropdownSelectionListener(this)
        binding.saveAddressButton.setOnClickListener(SaveAddressClickListener(this))
        viewModel.viewState.observe(viewLifecycleOwner, ::renderState)
        viewModel.effects.observe(viewLifecycleOwner, ::handleEvent)
        // The first fetch is made only on a fresh start. After a restore, the view model gives its
        // last state to the new observer instead.
        if (savedInstanceState == null) {
            // The argument is missing or null when creating, which gives 0: id 42 sends
            // FetchEditAddress(42), while 0 or a negative id sends FetchRegions.
            val addressId = arguments?.getInt(ARG_ADDRESS_ID, 0) ?: 0
            viewModel.handleEvent(
                if (addressId > 0) CreateAddressAction.FetchEditAddress(addressId) else CreateAddressAction.FetchRegions
            )
        }
    }

    private fun renderState(state: FetchAddressFormResult) {
        // The loading view is visible only for the loading state; every other state hides it.
        binding.loadingView.isVisible = state is FetchAddressFormResult.FetchAddressFormLoading
        when (state) {
            is FetchAddressFormResult.FetchAddressFormSuccess -> state.uiModel?.let(::showForm)
            is FetchAddressFormResult.FetchCitiesSuccess -> showOptions(
                binding.cityDropdown,
                state.cities?.map { DropdownOption(it.name, it.id) }
            )
            else -> {}
        }
    }

    private fun showForm(model: CreateAddressUiModel) = with(binding) {
        showInput(firstNameLayout, firstNameInput, model.firstNameInput, model.firstNameLabel)
        showInput(lastNameLayout, lastNameInput, model.lastNameInput, model.lastNameLabel)
        // The prefix field appears only when the form has a first phone field. Its value is the
        // prefix of the first option marked selected, or null if none is marked.
        showInput(phonePrefixLayout, phonePrefixInput, model.phone1Input?.let { TextInputItem(model.phonePrefixesList?.firstOrNull { it.selected == true }?.prefix) }, model.prefixLabel)
        showInput(phoneNumberLayout, phoneNumberInput, model.phone1Input, model.phoneNumberLabel)
        showInput(additionalPhonePrefixLayout, additionalPhonePrefixInput, model.phone2Input?.let { TextInputItem(model.additionalPhonePrefixesList?.firstOrNull { it.selected == true }?.prefix) }, model.additionalPrefixLabel)
        showInput(additionalPhoneLayout, additionalPhoneInput, model.phone2Input, model.additionalPhoneNumberLabel)
        showInput(landInOneLineLayout, landInOneLineInput, model.address1Input, model.addressInformationLabel)
        showInput(additionalAddressInfoLayout, additionalAddressInfoInput, model.address2Input, model.additionalInformationLabel)
        showInput(cityCodeLayout, cityCodeInput, model.zipcodeInput, model.zipCodeLabel)
        showDropdown(regionLayout, regionDropdown, model.regionInput, model.regionLabel)
        showDropdown(cityLayout, cityDropdown, model.cityInput, model.cityLabel)
        // The check box is hidden when the form has no default flag, and is ticked only when that
        // flag is exactly true.
        deliveryAddressCheckBox.isVisible = model.setAsDefaultInput != null
        deliveryAddressCheckBox.text = model.useAsDefaultAddressLabel
        deliveryAddressCheckBox.isChecked = model.setAsDefaultInput?.value == true
        // The save button keeps the layout's text when the label is null or blank.
        model.addNewAddressLabel?.takeIf { it.isNotBlank() }?.let { saveAddressButton.text = it }
    }

    /** A field the form does not have stays hidden. */
    private fun showInput(layout: TextInputLayout, input: TextInputEditText, item: TextInputItem?, label: String?) {
        // Label and visibility change on every render, but text is set only into an empty input,
        // so a later form result does not overwrite what the customer typed.
        layout.isVisible = item != null
        layout.hint = label
        if (item != null && input.text.isNullOrEmpty()) {
            input.setText(item.value)
        }
    }

    private fun showDropdown(layout: TextInputLayout, dropdown: MaterialAutoCompleteTextView, item: DropdownInputItem?, label: String?) {
        // Visibility is not changed here, so the dropdown's layout decides it. A null item gives
        // an empty option list.
        layout.hint = label
        showOptions(dropdown, item?.options)
        // The options carry the shown text as value and the id as label.
        item?.options?.firstOrNull { it.label == item.value }?.let { dropdown.setText(it.value, false) }
    }

    private fun showOptions(dropdown: MaterialAutoCompleteTextView, options: List<DropdownOption>?) {
        // A new adapter is built on every call; null options become an empty list.
        dropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, options.orEmpty()))
    }

    private fun handleEvent(event: CreateAddressEvent) {
        when (event) {
            // The message is the mandatory-field text, a space, then the field label, as the checkout's form has it.
            is CreateAddressEvent.ShowEmptyMandatoryInputError ->
                showError(event.inputField, getString(com.zando.android.app.R.string.error_ismandatory) + " " + event.inputLabel)
            is CreateAddressEvent.ShowInputError -> showError(event.inputField, event.errorMessage)
            is CreateAddressEvent.ShowSuccessMessage -> {
                (activity as? BaseActivityMVVM)?.setWarningMessage(WarningMessage(event.message, WarningMessage.Type.SUCCESS))
                // Popping the form brings the address list back, and the list reloads when its
                // view is rebuilt.
                parentFragmentManager.popBackStack()
            }
            is CreateAddressEvent.EventResult -> (activity as? BaseActivityMVVM)?.setWarningMessage(event.res)
        }
    }

    /** Marks the field and scrolls to it. */
    private fun showError(field: AddressFieldKey, message: String?) {
        // Each key maps to its input layout; any other key returns without marking anything.
        val layout = with(binding) {
            when (field) {
                AddressFieldKey.FirstNameField -> firstNameLayout
                AddressFieldKey.LastNameField -> lastNameLayout
                AddressFieldKey.PhonePrefixField -> phonePrefixLayout
                AddressFieldKey.PhoneField -> phoneNumberLayout
                AddressFieldKey.AdditionalPhonePrefixField -> additionalPhonePrefixLayout
                AddressFieldKey.AdditionalPhoneField -> additionalPhoneLayout
                AddressFieldKey.Address1Field -> landInOneLineLayout
                AddressFieldKey.Address2Field -> additionalAddressInfoLayout
                AddressFieldKey.RegionIdField -> regionLayout
                AddressFieldKey.CityIdField -> cityLayout
                AddressFieldKey.PostCodeField -> cityCodeLayout
                else -> null
            }
        } ?: return
        layout.error = message
        // The scroll is posted to the scroll view's queue, so it runs after this event has been
        // handled and not in the middle of it.
        binding.scrollView.post(ScrollToViewRunnable(binding.scrollView, layout))
    }

    companion object {
        /**
         * The address list uses the same key when it opens the form.
         */
        const val ARG_ADDRESS_ID = "arg_address_id"
    }
}
