/*
 * Drives an address form for creating or editing an address. handleEvent receives UI actions,
 * launches fetches and submissions on the injected dispatcher, and keeps the form's current inputs
 * in formState. applyAddressForm turns a fetched MyAccountAddressForm into a CreateAddressUiModel,
 * applies any preset region and city ids, and posts the model through viewState. On submit,
 * handleEvent checks each required field of formState, emits an error event for each empty one
 * through effects, and only when none fail builds a MyAccountAddressFormSubmit and routes it by
 * mode to the create or the edit submission. A submit does nothing until a FetchRegions or
 * FetchEditAddress action has set mode.
 */
package com.mobile.jalrotor.addressbook.createaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import addressform.AddressFormViewModel
import app.form.models.CheckboxInputItem
import app.form.models.CreateAddressUiModel
import app.form.models.DropdownInputItem
import app.form.models.DropdownOption
import app.form.models.PhonePrefix
import app.form.models.TextInputItem
import app.services.ServiceDelegate
import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.tracking.gtm.AppTracker
import domain.calnolor.usecase.RepositoryContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mobile.jcheckout.createAddress.AddressFormMode
import com.mobile.jalrotor.addressbook.createaddress.FetchAddressFormResult as ViewState
import com.mobile.jalrotor.addressbook.createaddress.handleAddressFormValidationMessages as handleValidationMessages

/**
 * dispatcher runs every fetch and submit coroutine launched from handleEvent, so these can run off
 * the main thread.
 */
class MyAccountAddressFormViewModel(
    val dispatcher: CoroutineDispatcher,
    val createAddressUseCase: ServiceDelegate,
    val editAddressUseCase: RepositoryContainer,
    val appTracker: AppTracker,
) :ViewModel(), AddressFormViewModel {

    /**
     * validationState returns this same object, so posts here reach observers of either name.
     */
    val viewState = MediatorLiveData<ViewState>()
    /**
     * Carries one-off events such as empty-field errors; addressState exposes it to callers as a
     * read-only LiveData.
     */
    val effects = MediatorLiveData<CreateAddressEvent>()
    /**
     * Stays null until applyAddressForm runs; while it is null, submit validation finds nothing to
     * check and hasErrors stays false.
     */
    var formState: CreateAddressUiModel? = null

    override val validationState: MediatorLiveData<ViewState>
        get() = viewState

    override val addressState: LiveData<CreateAddressEvent>
        get() = effects

    /**
     * Holds the id from the latest FetchEditAddress action and starts at 0.
     */
    var editAddressId = 0
    /**
     * While null, a submit builds no form and launches nothing.
     */
    var mode: AddressFormMode? = null

    override fun handleEvent(action: CreateAddressAction) {
        when (action) {
            is CreateAddressAction.FetchRegions -> {
                // Only this action and FetchEditAddress set mode, and the last one handled decides
                // which submission a later submit uses.
                mode = AddressFormMode.Create

                viewModelScope.launch(dispatcher) {
                    fetchCreateAddress()
                }
            }
            is CreateAddressAction.FetchCitiesByRegion -> {
                // Leaves mode and formState unchanged.
                viewModelScope.launch(dispatcher) {
                    fetchCitiesByRegion(action.regionId)
                }
            }
            is CreateAddressAction.FetchEditAddress -> {
                editAddressId = action.addressId
                mode = AddressFormMode.Edit

                viewModelScope.launch(dispatcher) {
                    fetchEditAddress(action.addressId)
                }
            }
            is CreateAddressAction.OnRegionSelected -> {
                // selectCity writes the given id into regionInput and may clear cityInput first.
                selectCity(action.regionId)
            }
            is CreateAddressAction.OnCitySelected -> {
                // selectRegion writes the given id into cityInput.
                selectRegion(action.cityId)
            }

            is CreateAddressAction.OnSubmitFormCTAButtonClick -> {
                val firstName = action.firstName
                val lastName = action.lastName
                val phonePrefix = action.phonePrefix
                val phone = action.phone
                val additionalPhonePrefix = action.additionalPhonePrefix
                val additionalPhone = action.additionalPhone
                val address1 = action.address1
                val address2 = action.address2
                val postCode = action.postCode
                // City and region come from formState rather than the action, so they reflect the
                // dropdown values recorded by selectCity and selectRegion.
                val cityId = formState?.cityInput?.value
                val regionId = formState?.regionInput?.value

                // Checks do not stop at the first failure; every empty required field raises its
                // own error event.
                var hasErrors = false
                formState?.let {
                    if (it.firstNameInput?.required == true && firstName.isNullOrBlank()) {
                        showError(AddressFieldKey.FirstNameField, it.firstNameLabel)
                        hasErrors = true
                    }
                    if (it.lastNameInput?.required == true && lastName.isNullOrBlank()) {
                        showError(AddressFieldKey.LastNameField, it.lastNameLabel)
                        hasErrors = true
                    }
                    // Example: phone "5551234" with a blank prefix fails and reports
                    // PhonePrefixField, while a blank phone reports PhoneField whatever the prefix
                    // holds.
                    if (it.phone1Input?.required == true && (phone.isNullOrBlank() || phonePrefix.isNullOrBlank())) {
                        showError(
                            if (phone.isNullOrBlank()) AddressFieldKey.PhoneField else AddressFieldKey.PhonePrefixField,
                            it.phoneNumberLabel
                        )
                        hasErrors = true
                    }
                    if (it.phone2Input?.required == true && (additionalPhone.isNullOrBlank() || additionalPhonePrefix.isNullOrBlank())) {
                        showError(
                            if (additionalPhone.isNullOrBlank()) AddressFieldKey.AdditionalPhoneField else AddressFieldKey.AdditionalPhonePrefixField,
                            it.additionalPhoneNumberLabel
                        )
                        hasErrors = true
                    }
                    // Address Line 1
                    if (it.address1Input?.required == true && address1.isNullOrBlank()) {
                        showError(AddressFieldKey.Address1Field, it.addressInformationLabel)
                        hasErrors = true
                    }
                    // Address Line 2
                    if (it.address2Input?.required == true && address2.isNullOrBlank()) {
                        showError(AddressFieldKey.Address2Field, it.additionalInformationLabel)
                        hasErrors = true
                    }
                    // Zip Code
                    if (it.zipcodeInput?.required == true && (postCode.isNullOrBlank())) {
                        showError(AddressFieldKey.PostCodeField, it.zipCodeLabel)
                        hasErrors = true
                    }
                    // Region ID
                    if (it.regionInput?.required == true && (regionId.isNullOrBlank())) {
                        showError(AddressFieldKey.RegionIdField, it.regionLabel)
                        hasErrors = true
                    }
                    // City ID
                    if (it.cityInput?.required == true && (cityId.isNullOrBlank())) {
                        showError(AddressFieldKey.CityIdField, it.cityLabel)
                        hasErrors = true
                    }
                }

                // Reaching here with no errors includes the case where formState is null.
                if (!hasErrors) {
                    // form is null when mode is null, which makes the block below a no-op.
                    val form = mode?.let {
                        MyAccountAddressFormSubmit(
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
                            setAsDefault = action.setAsDefault
                        )
                    }
                    // Create goes to submitCreateAddress and any other mode, here Edit, goes to
                    // submitEditAddress.
                    mode?.let {
                        form?.let { formAction ->
                            if(it == AddressFormMode.Create) {
                                viewModelScope.launch(dispatcher) {
                                    submitCreateAddress(formAction)
                                }
                            } else {
                                viewModelScope.launch(dispatcher) {
                                    submitEditAddress(formAction)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * The import alias lets this member reach the package-level function of the same name instead
     * of calling itself; it runs on Dispatchers.Main.
     */
    fun handleAddressFormValidationMessages(validationMessages: Map<String, String>?) {
        viewModelScope.launch(Dispatchers.Main) {
            handleValidationMessages(validationMessages)
        }
    }

    /**
     * Despite the parameter name, the value is written into cityInput; passing null clears the
     * city selection.
     */
    fun selectRegion(regionId: String?) {
        formState = formState?.copy(
            cityInput = formState?.cityInput?.copy(value = regionId),
        )
    }

    fun selectCity(cityId: String?) {
        // A non-null id that differs from the current regionInput value first clears cityInput, so
        // a city from the previous region is not kept; a null id skips the clearing and sets
        // regionInput to null.
        if (cityId != formState?.regionInput?.value && cityId != null) {
            selectRegion(null)
        }

        formState = formState?.copy(
            regionInput = formState?.regionInput?.copy(value = cityId),
        )
    }

    fun showError(
        fieldKey: AddressFieldKey,
        label: String?,
    ) {
        // Uses setValue, so this must run on the main thread.
        effects.value = CreateAddressEvent.ShowEmptyMandatoryInputError(fieldKey, label)
    }

    fun applyAddressForm(form: MyAccountAddressForm) {
        // The checkbox exists only when setAsDefaultEnabled is true; otherwise the model has no
        // default input.
        val setAsDefault = if (form.setAsDefaultEnabled == true) CheckboxInputItem(form.fieldValues?.setAsDefault) else null
        // The required flags are fixed here rather than read from the form, and the submit checks
        // rely on them.
        val firstName    = TextInputItem(value = form.fieldValues?.firstName, required = true)
        val lastName     = TextInputItem(value = form.fieldValues?.lastName, required = true)
        val address1     = TextInputItem(value = form.fieldValues?.address1, required = true)
        val address2     = TextInputItem(value = form.fieldValues?.address2, required = false)
        val phone        = TextInputItem(value = form.fieldValues?.phone, required = true)
        val additionalPhone        = TextInputItem(value = form.fieldValues?.additionalPhone, required = false)
        // Postcode input exists only when postCodeEnabled is true.
        val zipCode      = if (form.postCodeEnabled == true) TextInputItem(value = form.fieldValues?.postCode, required = true) else null
        // Preselects the first region flagged as default, or null when there is none.
        val regionSel    = form.regions?.firstOrNull { it.default == true }?.value
        val regionInput  = DropdownInputItem(
            value = regionSel, required = true,
            options = form.regions?.map { DropdownOption(it.text, it.value) }
        )
        val citySel      = form.cities?.firstOrNull { it.default == true }?.value
        val cityInput    = DropdownInputItem(
            value = citySel, required = true,
            options = form.cities?.map { DropdownOption(it.text, it.value) }
        )

        // Phone and additional-phone prefix lists are built separately from the same source
        // entries, so each field gets its own list.
        val phonePrefixes = form.phonePrefixes?.map {
            PhonePrefix(prefix = it.value, label = it.text, selected = it.default)
        }

        val additionalPhonePrefixes = form.phonePrefixes?.map {
            PhonePrefix(prefix = it.value, label = it.text, selected = it.default)
        }

        val phonePrefixLabel = form.translations?.getPhonePrefix()
        val additionalPhonePrefixLabel = form.translations?.getAdditionalPhonePrefix()
        val regionIdLabel = form.translations?.getRegionId()
        val cityIdLabel = form.translations?.getCityId()
        val submitCtaLabel = form.translations?.getSubmitCta()
        val setAsDefaultLabel = form.translations?.getSetAsDefault()
        val firstNameLabel = form.translations?.getFirstName()
        val lastNameLabel = form.translations?.getLastName()
        val address1Label = form.translations?.getAddress1()
        val address2Label = form.translations?.getAddress2()
        val additionalPhoneLabel = form.translations?.getAdditionalPhone()
        val phoneLabel = form.translations?.getPhone()
        val pleaseSelectCta = form.translations?.getPleaseSelect()
        val postCodeLabel = form.translations?.getPostCode()

        val model = CreateAddressUiModel(
            setAsDefaultInput = setAsDefault,
            firstNameInput    = firstName,
            lastNameInput     = lastName,
            address1Input     = address1,
            address2Input     = address2,
            phone1Input = phone,
            phone2Input = additionalPhone,
            zipcodeInput = zipCode,
            regionInput = regionInput,
            cityInput = cityInput,
            phonePrefixesList = phonePrefixes,
            prefixLabel =  phonePrefixLabel,
            regionLabel = regionIdLabel,
            cityLabel = cityIdLabel,
            addNewAddressLabel = submitCtaLabel,
            useAsDefaultAddressLabel = setAsDefaultLabel,
            firstNameLabel = firstNameLabel,
            lastNameLabel = lastNameLabel,
            addressInformationLabel = address1Label,
            additionalInformationLabel = address2Label,
            additionalPhoneNumberLabel = additionalPhoneLabel,
            phoneNumberLabel = phoneLabel,
            pleaseSelectLabel =  pleaseSelectCta,
            zipCodeLabel = postCodeLabel  ,
            additionalPhonePrefixesList = additionalPhonePrefixes,
            additionalPrefixLabel = additionalPhonePrefixLabel
        )

        // formState must be set before the preset ids below, because selectCity and selectRegion
        // copy from it and do nothing while it is null.
        this.formState = model

        // Initialize city and region dropdowns if IDs are present in field values
        form.fieldValues?.regionId?.let { regionId ->
            selectCity(regionId.toInt().toString())
        }
        // Applied after the region because selectCity can clear cityInput; in the other order a
        // preset city would be wiped. Both ids go through toInt() before toString(), so each is
        // stored as an integer's decimal text.
        form.fieldValues?.cityId?.let {
            selectRegion(it.toInt().toString())
        }

        // postValue can be called from a background thread and delivers on the main thread,
        // carrying the model with the preset selections applied.
        viewState.postValue(ViewState.FetchAddressFormSuccess(formState))
    }

}
