/*
 * Keeps the delivery-type sheet's options and turns actions into state and events. InitOptions and
 * OnOptionSelected post a model into deliveryTypeModel, which init forwards as
 * ModelCreatedOrUpdated on deliveryOptions. Confirm builds a SelectedShippingOptionsModel from the
 * current model, saves it through the repository on the injected dispatcher, and emits
 * ShippingOptionsSaved on the event stream after SUCCESS.
 */
package com.mobile.jcheckout.bottomsheets.changeDeliveryType

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.checkout.sheets.DeliveryTypeViewModel
import app.checkout.actions.RepositoryAction

class ChangeDeliveryTypeViewModel(private val dispatcher: CoroutineDispatcher, private val setCheckoutShippingOptionsUseCase: RepositoryAction) : ViewModel()
    , DeliveryTypeViewModel
{

    // Current options; each change is mirrored onto state by init.
    private val deliveryTypeModel: MutableLiveData<ChangeDeliveryTypeModel> = MutableLiveData()

    private val state: MediatorLiveData<ChangeDeliveryTypeState> = MediatorLiveData()

    private val events: MediatorLiveData<ChangeDeliveryTypeEvent> = MediatorLiveData()

    init {
        // Forwards only while state has an active observer, so the view must observe
        // deliveryOptions.
        state.addSource(deliveryTypeModel) {
            state.postValue(ChangeDeliveryTypeState.ModelCreatedOrUpdated(it))
        }
    }

    // The event stream, not the state stream. deliveryOptions is the state.
    override val deliveryTypeState: MediatorLiveData<ChangeDeliveryTypeEvent>
        get() = events

    override fun setDeliveryTypeListener(action: ChangeDeliveryTypeAction) {

        when (action) {
            is ChangeDeliveryTypeAction.InitOptions -> deliveryTypeModel.postValue(action.deliveryShippingOptions)
            is ChangeDeliveryTypeAction.OnOptionSelected -> {
                // value misses a model still pending from postValue, so this may act on an older
                // model; with no model nothing happens.
                val selectedModel = deliveryTypeModel.value?.copy()
                selectedModel?.let {
                    // Only types whose value equals selectedValue stay selected; if none match,
                    // all are cleared.
                    it.types?.forEach { deliveryType ->
                        deliveryType.selected = deliveryType.value == action.selectedValue
                    }
                    deliveryTypeModel.postValue(selectedModel)
                }
            }
            is ChangeDeliveryTypeAction.Confirm -> {
                val defaultMethod = deliveryTypeModel.value?.deliveryMethod
                val defaultShipments = deliveryTypeModel.value?.defaultSelectedShipmentsMap

                // Id and value of the selected delivery type, empty when none is selected
                val selectedDeliveryType = deliveryTypeModel.value?.types?.firstOrNull { it.selected ?: false }
                val selectedShipments = selectedDeliveryType?.let {
                    Pair(selectedDeliveryType.id, selectedDeliveryType.value ?: "")
                } ?: Pair("", "")

                // Null without a default map; else the selected id overrides its default, e.g.
                // {A=std} with A=express gives {A=express}.
                val shipmentsMap = defaultShipments?.toMutableMap()
                shipmentsMap?.let {
                    it[selectedShipments.first] = selectedShipments.second
                }

                val selectedDeliveryModel = SelectedShippingOptionsModel(defaultMethod, null, shipmentsMap)
                // Cancelled when the ViewModel is cleared; postValue is needed because the
                // dispatcher may run off the main thread.
                viewModelScope.launch(context = dispatcher) {
                    (setCheckoutShippingOptionsUseCase.deps as CheckoutShippingRepository)
                        .setShippingOptions(selectedDeliveryModel).collect { shippingResource ->
                            when (shippingResource.status) {
                                // Any other status is ignored, so it sends nothing to the sheet.
                                Resource.Status.SUCCESS -> {
                                    events.postValue(ChangeDeliveryTypeEvent.ShippingOptionsSaved)
                                }
                                else -> {
                                }
                            }
                        }
                }

            }
        }
    }

    override val deliveryOptions: MediatorLiveData<ChangeDeliveryTypeState>
        get() = state
}
