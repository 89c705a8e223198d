/*
 * Turns inbox actions into paged message fetches and publishes the outcome as screen states and
 * one-shot events. setInboxListener routes each action; refresh and page requests both end in
 * fetchMessages, which collects the use case's flow of Resources on the injected dispatcher and
 * maps LOADING, SUCCESS and ERROR onto inboxState. Fetched pages accumulate in one list that
 * persists across calls. Whether that list is empty decides between full-screen and load-more
 * states, and between error states and error events.
 */
package com.mobile.jalrotor.inbox

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import inbox.InboxDataSource
import app.inbox.model.InboxVO
import app.inbox.model.MessageVO
import app.livedata.SingleEventLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.inbox.MessagesUseCase
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MessagesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val messagesUseCase: MessagesUseCase,
    private val appTracker: AppTracker
) : ViewModel(), InboxDataSource {

    override val inboxState: MediatorLiveData<InboxState> = MediatorLiveData()
    override val items: SingleEventLiveData<InboxEvent> = SingleEventLiveData()
    private val messagesResource: MediatorLiveData<Resource<InboxVO>> = MediatorLiveData()
    /**
     * Every page loaded so far, in arrival order; RestoreAction republishes it, and whether it is
     * empty selects the loading and error variants.
     */
    private val messages: ArrayList<MessageVO> = arrayListOf()
    /**
     * Cleared after the first successful response, so the total-message count is tracked only once
     * per view model.
     */
    private var firstLoad = true

    override fun setInboxListener(action: InboxAction) {
        when (action) {
            is InboxAction.RefreshAction -> {
                // RestoreInbox compares by contents, so a refresh while the current messages are
                // shown as restored starts no fetch.
                if (inboxState.value != InboxState.RestoreInbox(messages)) {
                    fetchMessages()
                }
            }
            is InboxAction.RequestPage -> {
                // Fetches only once the last fully visible row reaches the use case's offset and
                // no load is running; with an offset of 20, row 19 is ignored and row 20 fetches.
                if (action.pageNumber >= messagesUseCase.offset
                    && !messagesUseCase.isLoading
                    && inboxState.value != InboxState.LoadingState
                    && inboxState.value != InboxState.LoadingMoreState
                ) {
                    fetchMessages()
                }

            }
            is InboxAction.RestoreAction -> {
                // Set directly rather than posted, so this action must arrive on the main thread.
                inboxState.value = InboxState.RestoreInbox(messages)
            }
            is InboxAction.ResetAction -> {
                inboxState.postValue(InboxState.IdleState)
            }
            is InboxAction.NavigateToTarget -> {
                items.postValue(InboxEvent.GoToTarget(action.target))
            }
        }
    }

    private fun fetchMessages() {
        viewModelScope.launch(dispatcher) {
            // Each emission is handled in order; states are posted because the dispatcher may run
            // off the main thread.
            messagesUseCase.fetchMessages().collect { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        firstLoad = if (firstLoad) {
                            val totalMessages = resource.data?.pagination?.let {
                                if (it.totalItems == 0) "0" else it.totalItems.toString()
                            } ?: "0"
                            appTracker.trackInboxTotalMessages(totalMessages)
                            false
                        } else firstLoad
                        val data = resource.data
                        when {
                            // Only an empty page with no pagination counts as an empty inbox; an
                            // empty page that has pagination still takes the list path.
                            data?.messages?.isEmpty() == true && data?.pagination == null -> {
                                inboxState.postValue(InboxState.EmptyState(data?.translationVO))
                            }
                            else -> {
                                // Page tracking fires only while nothing has been appended yet,
                                // that is, for the first page shown.
                                if (messages.isEmpty()) {
                                    appTracker.trackCurrentPage(
                                        data?.pageInfo?.trackingInfo ?: emptyList()
                                    )
                                }
                                val newMessages = data?.messages
                                if (newMessages is ArrayList<MessageVO>) {
                                    messages.addAll(newMessages)
                                }
                                inboxState.postValue(InboxState.Inbox(data?.messages))
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        when (resource.code) {
                            // Code 231 resets the screen instead of reporting an error.
                            231 -> inboxState.postValue(InboxState.ResetState)
                            else -> {
                                messagesResource.postValue(resource)
                                when {
                                    // Without loaded messages the error replaces the screen (the
                                    // general error when there is no code); otherwise a one-shot
                                    // event keeps the list visible.
                                    messages.isEmpty() -> {
                                        inboxState.postValue(InboxState.OnErrorRequest(resource.code ?: 1))
                                    }
                                    else -> {
                                        items.postValue(
                                            InboxEvent.ResourceEvent.EventError(
                                                Resource.copy(resource) as Resource<Any>
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // LoadingState while the list is empty, otherwise LoadingMoreState; both make
                    // RequestPage ignore further scrolls until another state is posted.
                    Resource.Status.LOADING -> if (messages.isEmpty()) {
                        inboxState.postValue(InboxState.LoadingState)
                    } else {
                        inboxState.postValue(InboxState.LoadingMoreState)
                    }
                }
            }
        }
    }
}
