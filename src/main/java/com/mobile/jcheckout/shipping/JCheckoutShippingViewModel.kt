/*
 * Drives the shipping step of checkout. The screen sends ShippingAction values into
 * setShippingListener, which does one of three things: posts a one-shot ShippingEffect, replaces
 * the ShippingSectionsState in shippingEvents, or launches GetShippingSections or
 * SetShippingOptions on the injected dispatcher inside viewModelScope. The chosen method, pickup
 * point and option map are kept in mutable fields between calls. Later actions such as
 * ConfirmShippingOptions and the bottom sheet therefore read whatever OnDeliveryMethodSelected or
 * OnDefaultDeliveryMethod stored last.
 */
package com.mobile.jcheckout.shipping

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.actions.RepositoryAction
import app.checkout.model2.DeliveryOptionInnerItemUiModel
import app.checkout.shipping.ShippingViewModel
import app.checkout.skeleton.Ordering
import app.checkout7.CheckoutSectionUiModel
import app.livedata.SingleEventLiveData
import app.repository.wrappers.RepositoryWrapper
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel
import com.mobile.remote.model.jcheckout.shipping.DeliveryType
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import com.mobile.remote.model.jcheckout.shipping.UnavailableInfo
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class JCheckoutShippingViewModel(
    internal val dispatcher: CoroutineDispatcher,
    val getCheckoutShippingSectionsUseCase: RepositoryWrapper,
    val setCheckoutShippingOptionsUseCase: RepositoryAction,
    internal val appTracker: AppTracker

) : ViewModel(), ShippingViewModel {


    /**
     * Method id last chosen or defaulted; "pickup" is the one value the code treats specially.
     */
    internal var selectedShippingType: String? = null
    internal var selectedPickupPoint: String? = null
    override val shippingEvents = MediatorLiveData<ShippingSectionsState>()
    internal var latitude: Double? = null
    internal var longitude: Double? = null

    /**
     * One-shot effects; shippingActions below is this same instance, so observers of either see
     * identical events.
     */
    internal val effects = SingleEventLiveData<ShippingEffect>()
    override val shippingActions = effects
    /**
     * Per-shipment option map, sent with every non-pickup update and handed to the bottom sheet as
     * its default selection; insertion order is kept.
     */
    internal var selectedOptions = LinkedHashMap<String, String>()

    /**
     * Fixed placeholder order of summary, address, delivery and shipping, typed to fit
     * ShippingSectionsState.Loading.
     */
    internal fun buildSkeletons(): List<Ordering> {

        return listOf(Ordering.Summary, Ordering.Address2, Ordering.Delivery2, Ordering.Shipping)
    }

    /**
     * Returns the first section typed "delivery_options", or null when the list is null or has
     * none.
     */
    internal fun findDeliveryOptionsSection(list: List<CheckoutSectionUiModel>?) =
        list?.firstOrNull { it.type == "delivery_options" }

    override fun setShippingListener(action: ShippingAction) {
        when(action){
            is ShippingAction.ClickBack -> {
                effects.postValue(ShippingEffect.NavigateBack)
            }
            is ShippingAction.ClickChangeDeliveryType -> {
                effects.postValue(ShippingEffect.GoToNextShippingStep)
            }
            is ShippingAction.ClickRetry -> {
                effects.postValue(ShippingEffect.ShowRetry)
            }
            is ShippingAction.LoadShippingSections -> {
                // Runs in viewModelScope, so the job is cancelled when the view model is cleared.
                viewModelScope.launch(dispatcher) {
                    GetShippingSections(this@JCheckoutShippingViewModel).invoke()
                }
            }
            is ShippingAction.OnDeliveryMethodSelected -> {
                val id = action.id
                val pickupPoint = action.selectedPus
                // For example, "pickup" with a null or "" point gives false and disables continue,
                // while "pickup" with "P1", or any other id, gives true.
                val isValidPickUp = !(id == "pickup" && pickupPoint.isNullOrEmpty())
                // Unlike the postValue calls, setValue delivers at once and must be called on the
                // main thread.
                effects.setValue(ShippingEffect.ChangeContinueButtonState(isValidPickUp))
                selectedShippingType = id
                selectedPickupPoint = pickupPoint
                // Same test as above; an incomplete pickup choice is only reflected locally and is
                // not sent as an update.
                if (id == "pickup" && pickupPoint.isNullOrEmpty()) {
                        // No pickup point chosen yet: only mark the option as selected in the shown sections
                        val currentState = (this.shippingEvents.value as ShippingSectionsState.ShippingSections).shippingSectionsUiModel.toMutableList()
                        // The cast above requires shippingEvents to hold ShippingSections at this
                        // point; the delivery options section is then looked up in that list.
                        val deliveryOptionsSection = findDeliveryOptionsSection(currentState.toList())

                        deliveryOptionsSection?.let { deliveryOptions ->
                            val position = currentState.indexOf(deliveryOptions)
                            // A null inner section stays null, so the replaced entry differs only
                            // by being a copy.
                            val updatedSection = deliveryOptions.deliveryOptionSection?.let {
                                val copy = it.copy()
                                val listOfDeliveryOption =
                                    (copy.deliveryOptionsList ?: emptyList()).map {
                                        it.copy()
                                    }

                                val updatedListOfDeliveryOption = mutableListOf<DeliveryOptionInnerItemUiModel>().apply {
                                    addAll(listOfDeliveryOption)
                                    // Flags are set on the copies made above, marking only the
                                    // entry whose id equals the chosen method; choosing "pickup"
                                    // sets that entry true and every other entry false.
                                    listOfDeliveryOption.forEach {
                                        it.isSelected = it.id == id
                                    }
                                }

                                copy.deliveryOptionsList = updatedListOfDeliveryOption
                                copy
                            }

                            val copiedSection = deliveryOptions.copy(deliveryOptionSection = updatedSection)
                            // Replaces the section at the index indexOf found, which is the first
                            // entry equal to it.
                            currentState[position] = copiedSection
                        }
                        // Re-emitted even when no delivery options section was found, in which
                        // case the list is unchanged.
                        shippingEvents.value =  ShippingSectionsState.ShippingSections(currentState)

                } else {
                    // Records the delivery checkout step with the chosen id before the update is
                    // sent.
                    appTracker.setCheckoutStep(appTracker.stepDelivery,id)
                    // Routed through the UpdateShippingOptions branch. For example, "pickup" with
                    // "P1" sends ralreTixId "P1" and no options, while "standard" sends
                    // selectedOptions and no ralreTixId; neither navigates afterwards.
                    setShippingListener(
                        ShippingAction.UpdateShippingOptions(
                            SelectedShippingOptionsModel(
                                id,
                                ralreTixId = if (id == "pickup") pickupPoint else null,
                                options = if (id == "pickup") null else selectedOptions
                            ),navigateAfterSuccess = false
                        ))
                }
                }
            is ShippingAction.NavigateToShippingOptionsBottomSheet -> {
                        // Each shipping type becomes a DeliveryType sharing the same label
                        // strings, and a null shippingTypes list leaves types null; the stored
                        // method and option map mark what is preselected.
                        val bottomSheetData=ChangeDeliveryTypeModel(
                            title = action.shippingTypesLabel,
                            cta = action.applyLabel,
                            types = action.shippingTypes?.map {
                                DeliveryType(
                                    id = it.id,
                                    name = it.name,
                                    deliveryLabel = action.deliveryBetweenLabel,
                                    deliveryDate = it.date,
                                    price = it.price,
                                    freeText = action.freeLabel,
                                    unavailableInfo = UnavailableInfo(
                                        title = action.unavailableLabel,
                                        deliveryOptionExpressDisabledForPackage = action.unavailableDeliveryExpressLabel,
                                        deliveryOptionEconomyDisabledForPackage = action.unavailableDeliveryEconomyLabel,
                                        deliveryOptionStandardDisabledForPackage = action.unavailableDeliveryStandardLabel,
                                        ),
                                    selected = it.selected,
                                    value = it.value,
                                    unavailable = it.unavailable,
                                )
                            },
                            deliveryMethod = selectedShippingType,
                            defaultSelectedShipmentsMap = selectedOptions
                        )
                        effects.postValue(ShippingEffect.GoToShippingOptionsBottomSheet(bottomSheetData))
            }
            is ShippingAction.UpdateShippingOptions -> {
                // SetShippingOptions receives this view model plus the flag saying whether to
                // navigate once the update succeeds.
                viewModelScope.launch(dispatcher) {
                    SetShippingOptions(
                        this@JCheckoutShippingViewModel,
                        action.selectedShippingOptionsModel,
                        action.navigateAfterSuccess
                    ).invoke()
                }
            }
            // Rebuilds the request from the stored fields rather than from the action, asking for
            // navigation after success; if no method was ever stored, method goes out as null
            // together with the option map.
            ShippingAction.ConfirmShippingOptions -> {
                setShippingListener(
                    ShippingAction.UpdateShippingOptions(
                    SelectedShippingOptionsModel(
                        method = selectedShippingType,
                        ralreTixId = if (selectedShippingType == "pickup") selectedPickupPoint else null,
                        options = if (selectedShippingType == "pickup") null else selectedOptions
                    ),navigateAfterSuccess = true
                ))
            }

            is ShippingAction.OnDefaultDeliveryMethod ->{
                // Only records the starting choice, with no effect, tracking or request, unlike
                // OnDeliveryMethodSelected.
                selectedShippingType = action.id
                selectedPickupPoint = action.selectedPus
            }
        }
    }
}
