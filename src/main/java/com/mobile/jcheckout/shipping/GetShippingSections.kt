/*
 * Turns each resource emitted by the shipping repository into view model state: loading posts
 * skeleton placeholders, errors post both an error effect and an error state, and success either
 * redirects when the response names a next step or builds the ordered list of checkout sections.
 * ShippingSectionsCollector does this work and writes into the shared JCheckoutShippingViewModel.
 * It posts to shippingEvents and effects and overwrites latitude, longitude, selectedShippingType,
 * selectedPickupPoint and selectedOptions, and SetShippingOptions later reads latitude and
 * longitude.
 */
package com.mobile.jcheckout.shipping

import app.checkout.ui2.CheckoutAddressUiModel
import com.mobile.jcheckout.shipping.ShippingEffect.ChangeContinueButtonState
import com.mobile.jcheckout.shipping.ShippingEffect.ResourceEffect.EventError
import com.mobile.jcheckout.shipping.ShippingEffect.GoToCartWithErrorMessage
import com.mobile.jcheckout.shipping.ShippingEffect.NavigateBack
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.newFramework.objects.common.WidgetSection
import app.checkout.model2.DeliveryOptionUiModel
import kotlinx.coroutines.flow.FlowCollector
import app.checkout2.toCartSummary
import mappers.toCheckoutSummary
import mappers.toOrderDetail
import checkout.model.OrderResponse
import app.checkout7.CheckoutSectionUiModel

class GetShippingSections(private val viewModel: JCheckoutShippingViewModel) {

    /**
     * Suspends until the repository flow completes, handing every emission to a new collector
     * bound to the same view model.
     */
    suspend operator fun invoke() {
        // The cast throws ClassCastException if the use case holds any other repository type.
        val repository =
            viewModel.getCheckoutShippingSectionsUseCase.repository as CheckoutShippingRepository
        repository.getShippingSections()
            .collect(ShippingSectionsCollector(viewModel))
    }

    class ShippingSectionsCollector(private val viewModel: JCheckoutShippingViewModel) :
        FlowCollector<Resource<OrderResponse>> {

        /**
         * with(viewModel) makes unqualified names such as effects, appTracker and latitude resolve
         * to view model members.
         */
        override suspend fun emit(value: Resource<OrderResponse>): Unit = with(viewModel) {
            when (value.status) {
                // Null data on success does nothing, so the screen keeps whatever state was posted
                // before.
                Resource.Status.SUCCESS -> value.data?.apply {
                    pageFormat?.trackingInfo?.apply { appTracker.trackCurrentPage(this) }
                    // Any non-null next step ends handling here, with no sections built and no
                    // change to the continue button: "cart" returns to the cart with the server
                    // message, "address_book" goes back, and any other value is ignored.
                    if (checkoutData?.nextStep != null) {
                        when (checkoutData?.nextStep) {
                            "cart" -> effects.postValue(GoToCartWithErrorMessage(checkoutData?.message))
                            "address_book" -> effects.postValue(NavigateBack)
                            else -> {
                                /* Do nothing */
                            }
                        }
                    } else {
                        // Sections are added in a fixed order: cart summary, address info,
                        // delivery options, then shipment info only when there are shipments.
                        val sections: MutableList<CheckoutSectionUiModel> = mutableListOf()

                        // Section Cart Summary
                        val cartSummary = toCheckoutSummary(value.data!!).apply {
                            // Fees are shown only when the mapped order detail has at least one
                            // shipment.
                            isToShowFees = !toOrderDetail(data = value.data!!).shipmentsList.isNullOrEmpty()
                            // this@with targets the view model, so its latitude takes the summary
                            // total and its longitude the shipping fee; SetShippingOptions reports
                            // both values when it succeeds.
                            this@with.latitude = total
                            this@with.longitude = shippingFee
                        }
                        sections += CheckoutSectionUiModel(
                            type = "cart_summary",
                            cartSection = cartSummary
                        )
                        // The delivery step view is tracked only when the total is non-null, and
                        // the total is passed as the cart value.
                        latitude?.let {
                            with(appTracker) {
                                checkoutStepView(
                                    step = stepDelivery,
                                    widget = WidgetSection(
                                        products = toCheckoutSummary(value.data!!).products
                                    ),
                                    cartValue = it.toDouble()
                                )
                            }
                        }

                        //Section Address Info
                        val addressData = value.data
                        // Shipping counts as available only when the delivery options list is
                        // non-empty; a null list gives false.
                        val addressUiModel = CheckoutAddressUiModel(
                            isShippingAvailable = addressData?.deliveryOptions?.isNotEmpty() ?: false,
                            sectionTitle = addressData?.translations?.address,
                            changeButtonLabel = addressData?.translations?.addressCta,
                            name = addressData?.address?.name,
                            address = addressData?.address?.address,
                            unavailableShippingTitleLabel = addressData?.translations?.deliveryAddressNoShippingText,
                            unavailableShippingSubtitleLabel = addressData?.translations?.deliveryAddressNoShippingDescription
                        )
                        sections += CheckoutSectionUiModel(
                            type = "address_info",
                            addressSection = addressUiModel
                        )

                        //Section Delivery Options
                        val deliveryOptionUiModel = DeliveryOptionUiModel(
                            deliveryOptionsList = addressData?.deliveryOptions?.map {
                                // Each option is mapped with toCartSummary; a null options list
                                // leaves deliveryOptionsList null.
                                it.toCartSummary()
                            },
                            hasDigitalProduct = addressData?.deliveryOptions?.any { it.type == "digital_delivery" } == true ||
                                    addressData?.shipments?.any { it.id == "digital" } == true,
                            sectionTitleLabel = addressData?.translations?.deliveryMethod,
                            subtitleDeliveryGroupLabel = addressData?.translations?.deliveryBetween,
                            pickUpStoreTitleLabel = addressData?.translations?.pickupStore,
                            changePusLabel = addressData?.translations?.changePusCta,
                            priceSinceLabel = addressData?.translations?.priceSince,
                            freeOptionAvailable = addressData?.translations?.pusFreeOptionAvailable,
                            digitalItemsEmailDeliveredLabel = addressData?.translations?.digitalItemsEmailDelivered
                        )
                        sections += CheckoutSectionUiModel(
                            type = "delivery_options",
                            deliveryOptionSection = deliveryOptionUiModel
                        )

                        //Section shipment info
                        val orderDetail = toOrderDetail(data = value.data!!)

                        if (!orderDetail.shipmentsList.isNullOrEmpty())
                            sections += CheckoutSectionUiModel(
                                type = "shipment_info",
                                shipmentSection = orderDetail
                            )
                        // The sections are posted before the selection fields below are refreshed,
                        // so code reacting to them at once still sees the previous selection.
                        shippingEvents.postValue(ShippingSectionsState.ShippingSections(sections))

                        //Check selected method shipping
                        value.data?.deliveryOptions?.find { it.isSelected == true }.let {
                            // find returns null when no option is selected, so both fields are
                            // cleared rather than kept.
                            selectedShippingType = it?.id
                            selectedPickupPoint = it?.ralreTixInfo?.id
                        }

                        // Reads the list back from the delivery options section just built; a null
                        // or empty list disables the button.
                        val hasDeliveryOptions =
                            findDeliveryOptionsSection(sections)?.deliveryOptionSection?.deliveryOptionsList?.isNotEmpty() == true
                        // Example: with options present, selected type "pickup" and no pickup
                        // point, enable is false; any other type, or pickup with a point, gives
                        // true.
                        val enable = hasDeliveryOptions &&
                                (selectedShippingType != "pickup" || selectedPickupPoint != null)
                        effects.postValue(ChangeContinueButtonState(enable))
                        // A fresh map replaces the old one, so choices from an earlier response do
                        // not carry over. For each shipment, every shipping type marked selected
                        // that has a non-null value maps its id to that value, and a later
                        // duplicate id overwrites an earlier one.
                        selectedOptions = LinkedHashMap()
                        orderDetail.shipmentsList?.forEach { shipment ->
                            shipment.shippingTypes?.forEach {
                                if (it.selected == true) {
                                    it.value?.let { value -> selectedOptions[it.id] = value }
                                }
                            }
                        }
                    }
                }

                Resource.Status.LOADING -> {
                    val skeletons = buildSkeletons()
                    shippingEvents.postValue(ShippingSectionsState.Loading(skeletons))
                }

                Resource.Status.ERROR -> {
                    // Errors are posted twice: once as an effect and once as the section state.
                    effects.postValue(EventError(value))
                    shippingEvents.postValue(ShippingSectionsState.ErrorShippingSections(value))
                }
            }
        }

    }

}
