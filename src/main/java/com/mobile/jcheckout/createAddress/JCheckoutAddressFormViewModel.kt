/*
 * Drives a checkout address form that either creates a new address or edits an existing one. UI
 * events come in through onFormAction, which sets the mode, starts loads on the injected
 * dispatcher and keeps the selected region and city in the cached form model.
 * handleAddressFormLoaded turns the server's form description into that model and posts it through
 * formData. On submit, the cached model's required flags are checked locally and each empty field
 * is reported through formState. A request is sent only when no field failed and a mode has been
 * set. handleValidationMessages moves server field messages onto the main thread.
 */
package com.mobile.jcheckout.createAddress

import app.checkout.address2.AddressFormViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oblanex.ClosedOrdersUseCase
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.tracking.gtm.AppTracker
import app.checkout.form.CheckboxInputItem
import app.checkout.form.JCheckoutCreateAddressUiModel as CheckoutCreateAddressUiModel
import app.checkout.form.DropdownInputItem
import app.checkout.form.DropdownOption
import app.checkout.form.PhonePrefix
import app.checkout.form.TextInputItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.usecases.ActionAdapter

class JCheckoutAddressFormViewModel(
    private val dispatcher: CoroutineDispatcher,
    internal val createAddressUseCase: ClosedOrdersUseCase,
    internal val editAddressUseCase: ActionAdapter,
    internal val appTracker: AppTracker
) : ViewModel(), AddressFormViewModel {

    /**
     * Stays null until OnScreenLoaded or FetchEditAddress arrives, and a submit does nothing while
     * it is null.
     */
    private var mode: AddressFormMode? = null
    /**
     * Single source for the required flags, labels and selected region and city, replaced by copy
     * on every change and null until handleAddressFormLoaded runs.
     */
    private var addressFormState: CheckoutCreateAddressUiModel? = null
    /**
     * Holds the id from the last FetchEditAddress and stays 0 until one arrives.
     */
    internal var addressId = 0

    /**
     * Posted with postValue, so it can be updated from the background dispatcher.
     */
    override val formData = MediatorLiveData<CreateAddressViewState>()
    /**
     * Set with value in showFieldError, so writes must happen on the main thread.
     */
    override val formState = SingleEventLiveData<CreateAddressEffect>()

    /**
     * Load and submit work runs on the injected dispatcher, while selection events and validation
     * errors are handled synchronously on the calling thread.
     */
    override fun onFormAction(action: CreateAddressEvent) {
        when (action) {
            is CreateAddressEvent.OnScreenLoaded -> {
                // Create mode is set here, so a later FetchEditAddress that switches to Edit wins
                // if both arrive.
                mode = AddressFormMode.Create
                appTracker.checkoutStepView(appTracker.stepAddresses)
                viewModelScope.launch(dispatcher) { fetchCreateAddress() }
            }
            is CreateAddressEvent.FetchCitiesByRegion -> {
                val regionId = action.regionId
                viewModelScope.launch(dispatcher) { fetchCitiesByRegion(regionId) }
            }
            is CreateAddressEvent.OnCitySelected -> {
                // Only updates the cached model, and nothing is posted to formData here.
                setCityId(action.cityId)
            }
            is CreateAddressEvent.OnRegionSelected -> {
                setRegionId(action.regionId)
            }
            is CreateAddressEvent.FetchEditAddress -> {
                val id = action.addressId
                appTracker.checkoutStepView(appTracker.stepAddresses)
                // Both the id and the mode are set before the load starts, so a submit after the
                // edit form shows is sent as an edit.
                addressId = id
                mode = AddressFormMode.Edit
                viewModelScope.launch(dispatcher) { fetchEditAddress(id) }
            }
            is CreateAddressEvent.OnSubmitFormCTAButtonClick -> {
                val firstName = action.firstName
                val lastName = action.lastName
                val phonePrefix = action.phonePrefix
                val phone = action.phone
                val additionalPhonePrefix = action.additionalPhonePrefix
                val additionalPhone = action.additionalPhone
                val address1 = action.address1
                val address2 = action.address2
                val postCode = action.postCode
                val setAsDefault = action.setAsDefault

                // City and region are read from the cached model, kept up to date by the selection
                // events, not from the submit event.
                val cityId = addressFormState?.cityInput?.value
                val regionId = addressFormState?.regionInput?.value
                // Every check below runs even after one fails, so all empty required fields get an
                // error in one pass, not just the first.
                var isFormError = false
                // With no form loaded, nothing is checked and isFormError stays false, so the
                // request can go out with null city and region.
                addressFormState?.let { state ->
                    if (state.firstNameInput?.required == true && firstName.isNullOrBlank()) {
                        isFormError = true
                        showFieldError(FormFieldKey.FirstNameField, state.firstNameLabel)
                    }
                    if (state.lastNameInput?.required == true && lastName.isNullOrBlank()) {
                        isFormError = true
                        showFieldError(FormFieldKey.LastNameField, state.lastNameLabel)
                    }
                    // One check covers both the number and its prefix. A blank number is reported
                    // on PhoneField, otherwise the prefix is reported on PhonePrefixField, and
                    // both use the phone label.
                    if (state.phone1Input?.required == true && (phone.isNullOrBlank() || phonePrefix.isNullOrBlank())) {
                        isFormError = true
                        if (phone.isNullOrBlank()) {
                            showFieldError(FormFieldKey.PhoneField, state.phoneNumberLabel)
                        } else {
                            showFieldError(FormFieldKey.PhonePrefixField, state.phoneNumberLabel)
                        }
                    }

                    // Same rule as the first phone, but handleAddressFormLoaded marks phone2 as
                    // not required, so this only fires if the model says otherwise.
                    if (state.phone2Input?.required == true && (additionalPhone.isNullOrBlank() || additionalPhonePrefix.isNullOrBlank())) {
                        isFormError = true
                        if (additionalPhone.isNullOrBlank()) {
                            showFieldError(FormFieldKey.AdditionalPhoneField, state.additionalPhoneNumberLabel)
                        } else {
                            showFieldError(FormFieldKey.AdditionalPhonePrefixField, state.additionalPhoneNumberLabel)
                        }
                    }

                    if (state.address1Input?.required == true && address1.isNullOrBlank()) {
                        isFormError = true
                        showFieldError(FormFieldKey.Address1Field, state.addressInformationLabel)
                    }

                    if (state.address2Input?.required == true && address2.isNullOrBlank()) {
                        isFormError = true
                        showFieldError(FormFieldKey.Address2Field, state.additionalInformationLabel)
                    }

                    // zipcodeInput is null when post codes are disabled, so this check is then
                    // skipped.
                    if (state.zipcodeInput?.required == true && postCode.isNullOrBlank()) {
                        isFormError = true
                        showFieldError(FormFieldKey.PostCodeField, state.zipCodeLabel)
                    }

                    if (state.regionInput?.required == true && regionId.isNullOrBlank()) {
                        isFormError = true
                        showFieldError(FormFieldKey.RegionIdField, state.regionLabel)
                    }

                    if (state.cityInput?.required == true && cityId.isNullOrBlank()) {
                        isFormError = true
                        showFieldError(FormFieldKey.CityIdField, state.cityLabel)
                    }
                }

                if (isFormError) {
                    return
                }
                // The mode is captured before the coroutine starts, so a mode change after this
                // point does not switch a submit already in flight between create and edit.
                mode?.let { mode ->
                    val request = MyAccountAddressFormSubmit(
                        firstName = firstName,
                        lastName = lastName,
                        phonePrefix = phonePrefix,
                        phone = phone,
                        additionalPhonePrefix = additionalPhonePrefix,
                        additionalPhone = additionalPhone,
                        address1 = address1,
                        address2 = address2,
                        cityId = cityId,
                        regionId = regionId,
                        postCode = postCode,
                        setAsDefault = setAsDefault
                    )
                    // Only the submit call runs on the dispatcher, and the request object is built
                    // on the calling thread.
                    viewModelScope.launch(dispatcher) {
                        if (mode is AddressFormMode.Create) {
                            submitCreateAddress(request)
                        } else {
                            submitEditAddress(request)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the server's messages on their fields (handleAddressFormValidationMessages).
     */
    internal fun handleValidationMessages(validationMessages: Map<String, String>) {
        // The submit runs on the injected dispatcher, but the field errors are set with
        // LiveData.setValue, which must happen on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // Server messages are keyed by field name as strings, unlike the FormFieldKey values
            // used for local errors.
            handleAddressFormValidationMessages(validationMessages)
        }
    }

    /**
     * The required flags are set here, not taken from the server. First name, last name, address1
     * and phone are required, address2 and the second phone are optional, and the post code is
     * required only when postCodeEnabled is true.
     */
    internal fun handleAddressFormLoaded(data: MyAccountAddressForm) {
        // A null flag counts as disabled, because of the comparison with true.
        val postCodeEnabled = data.postCodeEnabled == true
        val setAsDefaultEnabled = data.setAsDefaultEnabled == true

        // When set-as-default is disabled, the input is left out of the model as null, not shown
        // unchecked.
        val setAsDefaultInput = if (setAsDefaultEnabled) CheckboxInputItem(
            value = data.fieldValues?.setAsDefault
        ) else null

        val firstNameInput = TextInputItem(value = data.fieldValues?.firstName, required = true)
        val lastNameInput = TextInputItem(value = data.fieldValues?.lastName, required = true)
        val address1Input = TextInputItem(value = data.fieldValues?.address1, required = true)
        val address2Input = TextInputItem(value = data.fieldValues?.address2, required = false)
        val phone1Input = TextInputItem(value = data.fieldValues?.phone, required = true)
        val phone2Input = TextInputItem(value = data.fieldValues?.additionalPhone, required = false)
        val zipcodeInput = if (postCodeEnabled) TextInputItem(value = data.fieldValues?.postCode, required = true) else null


        // The preselected region is the first option marked default. For options [A, B(default),
        // C(default)], B is chosen, and with none marked the value is null.
        val regionInput = DropdownInputItem(
            value = data.regions?.firstOrNull { it.default == true }?.value,
            required = true,
            options = data.regions?.map { region ->
                DropdownOption(
                    label = region.text, value = region.value
                )
            },
            null
        )

        val cityInput = DropdownInputItem(
            value = data.cities?.firstOrNull { it.default == true }?.value,
            required = true,
            options = data.cities?.map { city ->
                DropdownOption(
                    label = city.text, value = city.value
                )
            },
            null
        )

        // Both prefix lists are built from the same phonePrefixes source, so the main and
        // additional phone fields offer the same options.
        val phonePrefixes = data.phonePrefixes?.map { phonePrefix ->
            PhonePrefix(
                label = phonePrefix.text, prefix = phonePrefix.value, isDefault = phonePrefix.default
            )
        }

        val additionalPhonePrefixes = data.phonePrefixes?.map { phonePrefix ->
            PhonePrefix(
                label = phonePrefix.text, prefix = phonePrefix.value, isDefault = phonePrefix.default
            )
        }

        addressFormState = CheckoutCreateAddressUiModel(
            setAsDefaultInput = setAsDefaultInput,
            firstNameInput = firstNameInput,
            lastNameInput = lastNameInput,
            address1Input = address1Input,
            address2Input = address2Input,
            phone1Input = phone1Input,
            phone2Input = phone2Input,
            zipcodeInput = zipcodeInput,
            regionInput = regionInput,
            cityInput = cityInput,
            phonePrefixesList = phonePrefixes,
            prefixLabel = data.translations?.getPhonePrefix(),
            regionLabel = data.translations?.getRegionId(),
            cityLabel = data.translations?.getCityId(),
            addNewAddressLabel = data.translations?.getSubmitCta(),
            useAsDefaultAddressLabel = data.translations?.getSetAsDefault(),
            firstNameLabel = data.translations?.getFirstName(),
            lastNameLabel = data.translations?.getLastName(),
            addressInformationLabel = data.translations?.getAddress1(),
            additionalInformationLabel = data.translations?.getAddress2(),
            additionalPhoneNumberLabel = data.translations?.getAdditionalPhone(),
            phoneNumberLabel = data.translations?.getPhone(),
            pleaseSelectLabel = data.translations?.getPleaseSelect(),
            zipCodeLabel = data.translations?.getPostCode(),
            additionalPhonePrefixesList = additionalPhonePrefixes,
            additionalPrefixLabel = data.translations?.getAdditionalPhonePrefix()
        )

        // The saved region is applied before the saved city. setRegionId clears the city when the
        // region changes, so if the order were reversed the saved city would be wiped. For
        // example, with default region 3 and saved region 5 and city 12, the region switch clears
        // the city and then the city is set to 12.
        data.fieldValues?.regionId?.toInt()?.let {
            setRegionId(it.toString())
        }
        data.fieldValues?.cityId?.toInt()?.let {
            setCityId(it.toString())
        }
        // The model is posted only after the saved region and city are applied, so observers see
        // the final selection.
        formData.postValue(CreateAddressViewState.FetchAddressFormSuccess(addressFormState))
    }

    /**
     * Does nothing when no form is loaded, because copy is only called on a non-null model.
     */
    private fun setCityId(cityId: String?) {
        addressFormState = addressFormState?.copy(
            cityInput = addressFormState?.cityInput?.copy(value = cityId)
        )
    }

    // Selecting a different region clears the previously selected city.
    private fun setRegionId(regionId: String?) {
        // The city is cleared only when a non-null region differs from the current one. With
        // region 2 and city 10, choosing 4 gives region 4 and no city, choosing 2 again keeps city
        // 10, and choosing null keeps the city.
        val existingRegionId = addressFormState?.regionInput?.value
        if (regionId != existingRegionId) {
            if (regionId != null) {
                setCityId(null)
            }
        }
        addressFormState = addressFormState?.copy(
            regionInput = addressFormState?.regionInput?.copy(value = regionId)
        )
    }

    private fun showFieldError(formFieldKey: FormFieldKey, errorMessage: String?) {
        // Each call replaces the previous effect value, so several failing fields in one submit
        // produce one set per field in the order of the checks.
        formState.value = CreateAddressEffect.ShowEmptyMandatoryInputError(formFieldKey, errorMessage)
    }
}
