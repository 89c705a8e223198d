/*
 * Holds the remind-me options and their selected flags for the dialog, and turns each action into
 * events or state. Select and Deselect change the flag of the option at an index and switch submit
 * availability. SetOptions stores the list once and replays it on later calls. Submit reports the
 * selected labels to the tracker and moves state to Submitted.
 */
package com.mobile.products.remindme

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.domain.model.productsmodule.components.RemindMeOptions
import com.mobile.tracking.gtm.AppTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RemindMeDialogViewModel @Inject constructor(
    private val appTracker: AppTracker,
) : ViewModel() {

    /**
     * Set only to Submitted, after a tracked submit.
     */
    val state = MutableLiveData<RemindMeState>()
    val events = MediatorLiveData<RemindMeEvent>()
    /**
     * Null until the first SetOptions; later SetOptions calls keep this list and ignore theirs.
     */
    var options: List<RemindMeOptions>? = null

    fun handleAction(action: RemindMeAction) {
        when (action) {
            is RemindMeAction.Submit -> {
                // With no options stored, submit does nothing: no tracking and no state change.
                options?.also { options ->
                    val selectedOptions = options
                        .filter { it.selected }
                    // Labels are joined with commas in list order; for example, selected "A" and
                    // "C" give "A,C", and with none selected the result is empty.
                    var result = ""
                    selectedOptions.forEach { option ->
                        if (result != "") result += ","
                        result += option.label
                    }
                    appTracker.submitRemindMeOptions(
                        "${action.title} Remind Me",
                        "Submit",
                        result
                    )
                    state.value = RemindMeState.Submitted
                }
            }
            is RemindMeAction.Select -> {
                // An index outside the list changes nothing, yet EnableSubmit is still posted.
                options?.getOrNull(action.index)?.selected = true
                events.postValue(RemindMeEvent.EnableSubmit)
            }
            is RemindMeAction.Deselect -> {
                options?.getOrNull(action.index)?.selected = false
                // Submit is disabled only when the last selected option is cleared; if options is
                // null, the count is null and no event is sent.
                val selectedOptions = options?.filter { it.selected }?.count()
                if (selectedOptions == 0) {
                    events.postValue(RemindMeEvent.DisableSubmit)
                }
            }
            is RemindMeAction.SetOptions -> {
                if (options == null) {
                    options = action.options
                    events.postValue(RemindMeEvent.ShowOptions(action.options))
                } else {
                    options?.also { internalOptions ->
                        events.value = RemindMeEvent.ShowOptions(internalOptions)
                        val selectedOptions = internalOptions.filter { it.selected }.count()
                        if (selectedOptions > 0) {
                            events.postValue(RemindMeEvent.EnableSubmit)
                        }
                    }
                }
            }
        }
    }
}
