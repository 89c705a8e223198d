/*
 * Shows a checkout address form that either creates a new address or edits the one given by the
 * addressId navigation argument, where -1 means create. onAttach builds the view model factory,
 * and onViewCreated observes two view model streams before asking the view model to load. formData
 * carries screen states that switch between the skeleton list, the error view and the scrolling
 * form. formState carries one-off effects such as field errors and warning messages. Field errors
 * pass through renderFieldError to showFieldError, which tracks watched layouts in a set that is
 * emptied when the view is destroyed. On the Initial state the fragment leaves the screen, either
 * back to address selection with a result or on to the summary.
 */
package com.mobile.jcheckout.createAddress

import delegates.autoCleared
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkout.address2.AddressFormFragmentArgs
import app.checkout.address2.AddressFormViewModel
import app.checkout.address2.CityDropdownItemClickListener
import app.checkout.address2.DropdownItemClickListener
import app.checkout.address2.ScrollToViewRunnable
import com.google.android.material.textfield.TextInputLayout
import com.mobile.jcheckout.databinding.FragmentJcheckoutAddressFormBinding
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.utils.ui.WarningMessage.Type
import com.zando.android.app.jcheckout.R
import com.zando.android.app.R as AppR
import components.AddressViewModelModule
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.bind
import app.checkout.form.DropdownInputItem
import app.checkout.form.DropdownOption
import app.checkout.form.PhonePrefix
import app.checkout.form.TextInputItem
import components.ComponentProvider
import listeners.AddressListActionListener
import app.checkout.skeleton.SkeletonAdapter

class JCheckoutAddressFormFragment : Fragment(), AddressListActionListener {

    /**
     * Assigned in onAttach. It must be set before viewModel is first read, because the viewModels
     * lambda reads it, and reading a lateinit property before assignment throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView. The autoCleared delegate ties this to the view's lifetime, so it
     * should only be read while the view exists.
     */
    var binding: FragmentJcheckoutAddressFormBinding by autoCleared()

    companion object {

        // Shows and fills the field only when inputItem is non-null; a null item leaves the
        // layout's visibility as the layout defined it. A null value becomes empty text. The error
        // is set only for a non-blank message and is never cleared here. Because setText runs
        // before the error is set, an attached ErrorClearingWatcher clears any old error first,
        // and the new one is then applied.
        fun bindTextField(
            layout: TextInputLayout,
            label: String?,
            inputItem: TextInputItem?
        ) {
            inputItem?.let {
                layout.isVisible = true
                layout.hint = label
                layout.editText?.setText(it.value ?: "")
                if (!it.errorMessage.isNullOrBlank()) {
                    layout.error = it.errorMessage
                }
            }
        }
    }
    /**
     * Typed as AddressFormViewModel but created as JCheckoutAddressFormViewModel, the only class
     * key in the factory map built in onAttach.
     */
    val viewModel: AddressFormViewModel by viewModels<JCheckoutAddressFormViewModel> { viewModelFactory }
    val navArgs: AddressFormFragmentArgs by navArgs()

    /**
     * Holds the layouts that already have an ErrorClearingWatcher, so repeated errors on the same
     * field do not stack watchers on its EditText.
     */
    private val watchedLayouts = mutableSetOf<TextInputLayout>()

    /**
     * Sends the same load request that onViewCreated sends, choosing edit or create by addressId.
     */
    override fun onRetry() {
        val id = navArgs.addressId
        if (id != -1) {
            viewModel.onFormAction(
                CreateAddressEvent.FetchEditAddress(navArgs.addressId)
            )
        } else {
            viewModel.onFormAction(
                CreateAddressEvent.OnScreenLoaded
            )
        }
    }

    /**
     * Forces the form visible and hides the skeleton and error view, because an error effect may
     * arrive while either of those is showing. Set.add returns false for a layout already in the
     * set, so each layout gets a watcher only on its first error since the view was created. The
     * scroll is posted to the scroll view's queue rather than run at once.
     */
    fun showFieldError(layout: TextInputLayout, message: String) {
        binding.svMainWrapper.isVisible = true
        binding.recycledViewSkeleton.isVisible = false
        binding.errorView.isVisible = false
        layout.error = message
        if (watchedLayouts.add(layout)) {
            layout.editText?.addTextChangedListener(ErrorClearingWatcher(layout))
        }
        binding.svMainWrapper.post(ScrollToViewRunnable(binding.svMainWrapper, layout))
    }

    /**
     * ArrayAdapter shows each DropdownOption through its toString. Every option whose value equals
     * selectedValue sets the text, so the last match wins. With a null selectedValue, only options
     * whose value is null match. Passing false to setText keeps the text change from filtering or
     * popping up the suggestion list.
     */
    fun populateDropdown(
        dropdown: AutoCompleteTextView,
        options: List<DropdownOption>,
        selectedValue: String?
    ) {
        val adapter = ArrayAdapter(requireContext(), R.layout.jcheckout_list_item, options)
        dropdown.setAdapter(adapter)

        // If a value was previously selected, show its label
        options.forEach {
            if (it.value == selectedValue) {
                dropdown.setText(it.label, false)
            }
        }
    }

    /**
     * Options are loaded only when the item has a non-null list, and the item's value picks which
     * label is shown. If the list is null, any earlier adapter stays in place.
     */
    fun bindDropdownField(
        layout: TextInputLayout,
        dropdown: AutoCompleteTextView,
        label: String?,
        inputItem: DropdownInputItem?
    ) {
        inputItem?.let {
            layout.isVisible = true
            layout.hint = label

            it.options?.let { options -> populateDropdown(dropdown, options, it.value) }
            if (!it.errorMessage.isNullOrBlank()) {
                layout.error = it.errorMessage
            }
        }
    }

    /**
     * Example: with a single prefix, the layout is disabled and that prefix's label is shown. With
     * prefixes A, B (default) and C, B's label is shown and the field stays enabled. If several
     * prefixes are marked default, the last one wins. With more than one prefix and none marked
     * default, no text is set here.
     */
    fun bindPhonePrefixDropdown(
        dropdown: AutoCompleteTextView,
        prefixes: List<PhonePrefix>,
        layout: TextInputLayout,
        label: String
    ) {
        val adapter = ArrayAdapter(requireContext(), R.layout.jcheckout_list_item, prefixes)
        dropdown.setAdapter(adapter)
        layout.hint = label
        prefixes.forEach {
            if (prefixes.size == 1) {
                layout.isEnabled = false
                dropdown.setText(it.label,false)
            }
            if (it.isDefault == true) {
                dropdown.setText(it.label,false)
            }
        }
    }

    /**
     * Maps each form field key to its layout. SetAsDefaultField and EmptyField go to the activity
     * as an error warning instead, using an unchecked cast to BaseActivityMVVM.
     */
    fun renderFieldError(field: FormFieldKey, message: String) {
        when (field) {
            is FormFieldKey.FirstNameField -> showFieldError(binding.tilFirstName, message)
            is FormFieldKey.LastNameField -> showFieldError(binding.tilLastName, message)
            is FormFieldKey.PhonePrefixField -> showFieldError(binding.tilPhonePrefix1, message)
            is FormFieldKey.PhoneField -> showFieldError(binding.tilPhoneNumber1, message)
            is FormFieldKey.AdditionalPhonePrefixField -> showFieldError(binding.tilPhonePrefix2, message)
            is FormFieldKey.AdditionalPhoneField -> showFieldError(binding.tilPhoneNumber2, message)
            is FormFieldKey.Address1Field -> showFieldError(binding.tilAddressInformation, message)
            is FormFieldKey.Address2Field -> showFieldError(binding.tilAdditionalInformation, message)
            is FormFieldKey.PostCodeField -> showFieldError(binding.tilZipcode, message)
            is FormFieldKey.CityIdField -> showFieldError(binding.tilCity, message)
            is FormFieldKey.RegionIdField -> showFieldError(binding.tilRegion, message)
            // No field of the form shows these, so the message is shown on its own.
            is FormFieldKey.SetAsDefaultField, is FormFieldKey.EmptyField ->
                (activity as BaseActivityMVVM).setWarningMessage(WarningMessage(message, Type.ERROR))
        }
    }

    /**
     * Builds a factory from the app component. Its single entry maps JCheckoutAddressFormViewModel
     * to the address module's form provider. onAttach runs before the view is created, so the
     * factory is ready when onViewCreated first reads viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = DaggerViewModelFactory(
            ComponentProvider.get(
                requireActivity().applicationContext,
                AppComponent::class.java
            ).run {
                mapOf(
                    JCheckoutAddressFormViewModel::class.java to
                            AddressViewModelModule(this).formViewModelProvider
                )
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentJcheckoutAddressFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading shows skeleton rows, FetchAddressFormSuccess binds the whole form,
        // FetchCitiesSuccess refills the city dropdown, FetchAddressFormError shows the error
        // view, and Initial leaves the screen.
        viewModel.formData.observe(viewLifecycleOwner) { address ->
            when (address) {
                is CreateAddressViewState.Loading -> {
                    binding.recycledViewSkeleton.adapter = SkeletonAdapter(address.listOfSkeletons)
                    binding.recycledViewSkeleton.isVisible = true
                    binding.errorView.isVisible = false
                    binding.svMainWrapper.isVisible = false
                }

                is CreateAddressViewState.FetchAddressFormSuccess -> {
                    binding.recycledViewSkeleton.isVisible = false
                    binding.errorView.isVisible = false
                    // A null uiModel skips all binding, but the branch still hides the skeleton
                    // and error view and shows the unfilled form at the end.
                    address.uiModel?.run {
                        bindTextField(
                            binding.tilFirstName,
                            firstNameLabel, firstNameInput
                        )

                        bindTextField(
                            binding.tilLastName,
                            lastNameLabel, lastNameInput
                        )
                        bindTextField(
                            binding.tilPhoneNumber1,
                            phoneNumberLabel, phone1Input
                        )
                        bindTextField(
                            binding.tilPhoneNumber2,
                            additionalPhoneNumberLabel,
                            phone2Input
                        )
                        bindTextField(
                            binding.tilAddressInformation,
                            addressInformationLabel,
                            address1Input
                        )
                        bindTextField(
                            binding.tilAdditionalInformation,
                            additionalInformationLabel,
                            address2Input
                        )
                        // The zip code field is bound only when both its label and its input are
                        // non-null, whereas the other text fields accept a null label.
                        zipCodeLabel?.let {
                            bindTextField(
                                binding.tilZipcode,
                                it,
                                zipcodeInput
                            )
                        }

                        bindDropdownField(
                            binding.tilRegion,
                            binding.etRegionDropdown,
                            regionLabel,
                            regionInput
                        )

                        bindDropdownField(
                            binding.tilCity,
                            binding.etCityDropdown,
                            cityLabel,
                            cityInput
                        )

                        // The checkbox is shown only when setAsDefaultInput exists, and a null
                        // value leaves it unchecked.
                        with(binding.cbDefaultAddress) {
                            val checkboxLabel = useAsDefaultAddressLabel
                            setAsDefaultInput?.let {
                                isVisible = true
                                text = checkboxLabel
                                isChecked = it.value ?: false
                            }
                        }

                        // The prefix layout is made visible here rather than inside
                        // bindPhonePrefixDropdown. A missing label becomes an empty hint.
                        phonePrefixesList?.let { prefixes ->
                            binding.tilPhonePrefix1.isVisible = true
                            bindPhonePrefixDropdown(
                                binding.etPhonePrefix1,
                                prefixes,
                                binding.tilPhonePrefix1,
                                prefixLabel ?: ""
                            )
                        }

                        additionalPhonePrefixesList?.let { prefixes ->
                            binding.tilPhonePrefix2.isVisible = true
                            bindPhonePrefixDropdown(
                                binding.etPhonePrefix2,
                                prefixes,
                                binding.tilPhonePrefix2,
                                additionalPrefixLabel ?: ""
                            )
                        }

                        // The button is shown and given a click listener only when
                        // addNewAddressLabel is non-null.
                        addNewAddressLabel?.let {
                            binding.btnSelectAddress.isVisible = true
                            binding.btnSelectAddress.text = it
                            binding.btnSelectAddress.setOnClickListener(
                                androidx.navigation.b_2(this@JCheckoutAddressFormFragment, 1)
                            )
                        }
                    }

                    // The form is revealed only after every field has been bound, so it appears
                    // already filled.
                    binding.svMainWrapper.isVisible = true
                }

                is CreateAddressViewState.FetchCitiesSuccess -> {
                    binding.recycledViewSkeleton.isVisible = false
                    binding.svMainWrapper.isVisible = true
                    binding.errorView.isVisible = false
                    // Each city becomes an option with its name as the label and its id as the
                    // value. Passing null as the selection chooses nothing unless some id is null.
                    // A null cities list leaves the dropdown unchanged.
                    address.cities?.run {
                        populateDropdown(
                            binding.etCityDropdown,
                            map { DropdownOption(label = it.name, value = it.id) }.toList(),
                            null
                        )
                    }
                }

                is CreateAddressViewState.FetchAddressFormError -> {
                    binding.recycledViewSkeleton.isVisible = false
                    binding.svMainWrapper.isVisible = false
                    binding.errorView.isVisible = true
                    // The error view is bound only when the response carries a code. Without a
                    // code, the view is visible but not bound in this branch.
                    address.res.code?.let {
                        binding.errorView.bind(it.toInt(), lifecycle, this)
                    }
                }

                // getBackStackEntry throws IllegalArgumentException when the destination is not on
                // the back stack, and the catch turns that into null. If the select address screen
                // is on the stack, a true result is set under CREATE_ADDRESS_RESULT_KEY and the
                // stack pops back to that screen, keeping it. Otherwise the fragment navigates to
                // the summary.
                CreateAddressViewState.Initial -> {
                    val bundle = bundleOf("CREATE_ADDRESS_RESULT_VALUE" to true)
                    try {
                        findNavController().getBackStackEntry(R.id.selectAddressFragment)
                    } catch (e: IllegalArgumentException) {
                        null
                    }?.run {
                        setFragmentResult("CREATE_ADDRESS_RESULT_KEY", bundle)
                        findNavController().popBackStack(R.id.selectAddressFragment, false)
                    } ?: run {
                        binding.root.findNavController()
                            .navigate(ActionOnlyNavDirections(R.id.action_JCheckoutCreateAddressFragment_to_summaryFragment))
                    }
                }
            }
        }

        // Each effect first hides the skeleton and error view. Field errors then reveal the form
        // through showFieldError, while warning effects leave the form's visibility as it was.
        viewModel.formState.observe(viewLifecycleOwner) { event ->
            binding.recycledViewSkeleton.isVisible = false
            binding.errorView.isVisible = false
            when (event) {
                is CreateAddressEffect.ResourceEffect.ShowResourceError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                }

                is CreateAddressEffect.ShowEmptyMandatoryInputError -> {
                    // The message is the mandatory error string, then a space, then the field's
                    // label.
                    renderFieldError(
                        event.inputField,
                        getString(
                            AppR.string.error_ismandatory
                        ) + " " + event.inputLabel
                    )
                }

                is CreateAddressEffect.ShowInputError -> {
                    // A null error message is passed on as an empty string.
                    renderFieldError(event.inputField, event.errorMessage ?: "")
                }

                is CreateAddressEffect.ShowSuccessMessage -> {
                    (activity as BaseActivityMVVM).setWarningMessage(
                        WarningMessage(
                            message = event.message,
                            type = WarningMessage.Type.SUCCESS
                        )
                    )
                }
                is CreateAddressEffect.ShowEventError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(
                        WarningMessage(
                            message = event.message,
                            type = WarningMessage.Type.ERROR
                        )
                    )
                }
            }
        }

        // The load request is sent only after both observers are attached. Any id other than -1
        // loads that address for editing. The action bar title is set only when the host activity
        // is a BaseActivityMVVM.
        val id = navArgs.addressId
        if (id != -1) {
            val title = getString(AppR.string.edit_address)
            (activity as? BaseActivityMVVM)?.setActionBarTitle(title)
            viewModel.onFormAction(CreateAddressEvent.FetchEditAddress(navArgs.addressId))
        } else {
            val title = getString(AppR.string.address_add_new_label)
            (activity as? BaseActivityMVVM)?.setActionBarTitle(title)
            viewModel.onFormAction(CreateAddressEvent.OnScreenLoaded)
        }
        // Both dropdown listeners receive this fragment.
        binding.etRegionDropdown.onItemClickListener = DropdownItemClickListener(this)
        binding.etCityDropdown.onItemClickListener = CityDropdownItemClickListener(this)
    }

    /**
     * Clears the layout's error after any text change, whether the user types or bindTextField
     * calls setText. The other two callbacks do nothing.
     */
    private class ErrorClearingWatcher(
        private val layout: TextInputLayout
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            layout.error = null
        }
    }

    /**
     * The watched layouts belonged to the destroyed view. A recreated view has new layouts with no
     * watchers, so the set must start empty.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        watchedLayouts.clear()
    }

    /**
     * Does nothing on this screen.
     */
    override fun onSecondaryAction() {}
}
