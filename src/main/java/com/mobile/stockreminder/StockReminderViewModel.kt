/*
 * Turns stock reminder screen actions into state updates and one-off events. Each action written
 * by dispatch reaches handleAction through the events source. handleAction mutates one shared
 * screen-data object. Most actions republish that object synchronously as FormState. Submission
 * first validates the form, then runs the use case on the injected dispatcher. The result is
 * reported as an event and the loading flag is cleared again.
 */
package com.mobile.stockreminder

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.Resource
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import mvi.MviViewModel
import usecase.SubmitStockReminderUseCase

class StockReminderViewModel(
    private val submitStockReminderUseCase: SubmitStockReminderUseCase,
    private val authenticator: Authenticator,
    private val appTracker: AppTracker,
    private val dispatcher: CoroutineDispatcher
) : ViewModel(), MviViewModel<StockReminderState, StockReminderAction, StockReminderEvent> {

    /**
     * Only dispatch writes here; the events source observes it and forwards each action to
     * handleAction.
     */
    private val actions: SingleEventLiveData<StockReminderAction> = SingleEventLiveData()
    /**
     * Set by InitPage; every later action edits this same object, and each FormState carries this
     * reference rather than a snapshot.
     */
    private var currentStockReminderView: StockReminderView? = null

    // Every dispatched action is turned into events by handleAction
    private val events = SingleEventLiveData<StockReminderEvent>().apply {
        // Each action value set on actions is passed to handleAction.
        addSource(actions, ::handleAction)
    }
    private val eventsSource: SingleEventLiveData<StockReminderEvent> = events

    private val mutableState = MediatorLiveData<StockReminderState>()
    override val state: MediatorLiveData<StockReminderState> = mutableState

    override fun dispatch(action: StockReminderAction) {
        actions.value = action
    }

    override fun getEvents(): SingleEventLiveData<StockReminderEvent> = eventsSource

    override fun onCleared() {
        super.onCleared()
        currentStockReminderView = null
    }

    /**
     * Only SubmitStockReminder starts async work; every other action updates state synchronously.
     * UpdateForm only keeps the typed name and e-mail, so a redrawn form shows them again.
     */
    private fun handleAction(action: StockReminderAction) {
        when (action) {
            is StockReminderAction.InitPage -> {
                currentStockReminderView = action.stockReminderView
                // Publishes the new page with loading off so the form can draw.
                mutableState.value = StockReminderState.FormState(currentStockReminderView, false)
            }
            is StockReminderAction.UpdateForm -> currentStockReminderView?.apply {
                name = action.name
                email = action.email
            }
            is StockReminderAction.SubmitStockReminder -> {
                // A null payload means validation failed and ErrorForm was already emitted, so no
                // loading state is shown.
                validateForm(action)?.let { payload ->
                    mutableState.value = StockReminderState.FormState(currentStockReminderView, true)
                    viewModelScope.launch(dispatcher) {
                        val result = submitStockReminderUseCase.invoke(payload)
                        // A result that is neither success nor error emits no event, but loading
                        // is still cleared below.
                        when {
                            result.isSuccess() -> {
                                // Tracking runs only for a successful submission, before the
                                // success event.
                                appTracker.pushStockReminderSubmit(payload)
                                events.value = StockReminderEvent.SuccessEvent(result)
                            }
                            result.isError() -> events.value = StockReminderEvent.ErrorEvent(result)
                            else -> {
                            }
                        }
                        mutableState.value = StockReminderState.FormState(currentStockReminderView, false)
                    }
                }
            }
            StockReminderAction.Reset -> {

            }
            is StockReminderAction.ToggleSimpleProduct -> {
                toggleSimpleProduct(action.stockReminderSimpleProductView)
            }
        }
    }

    /**
     * Marks the variation whose simpleSku matches as selected and clears all others, then
     * republishes the state. For example, if there are skus A, B and C and B is tapped, only B
     * ends up selected. Any product sharing that sku is selected too.
     */
    fun toggleSimpleProduct(view: StockReminderSimpleProductView) {
        currentStockReminderView?.run {
            simpleProducts.forEach {
                it.isSelected = it.simpleSku == view.simpleSku
            }
        }
        mutableState.value = StockReminderState.FormState(currentStockReminderView, false)
    }

    private fun validateForm(action: StockReminderAction.SubmitStockReminder): StockReminderForm? {
        val errorTypes = mutableListOf<StockReminderEvent.ErrorForm.ErrorType>()
        // Every check runs, so one ErrorForm lists all problems. For example, a bad e-mail and a
        // blank name give [EmailError, NameError].
        if(!Patterns.EMAIL_ADDRESS.matcher(action.email).matches()) {
            errorTypes.add(StockReminderEvent.ErrorForm.ErrorType.EmailError)
        }
        if(action.name.isNullOrBlank()) {
            errorTypes.add(StockReminderEvent.ErrorForm.ErrorType.NameError)
        }
        // A missing selected variation is reported as UnknownError.
        if(currentStockReminderView?.getSelectedSimpleProduct() == null) {
            errorTypes.add(StockReminderEvent.ErrorForm.ErrorType.UnknownError)
        }
        val product = listOfNotNull(currentStockReminderView?.getSelectedSimpleProduct())
        if(errorTypes.isEmpty()) {
            // Gender comes from the signed-in customer and is null when there is none.
            val genderId = authenticator.customer?.gender
            return StockReminderForm(action.email, genderId, product?.map { it.simpleSku }, action.name)
        }
        events.value = StockReminderEvent.ErrorForm(errorTypes)
        return null
    }
}
