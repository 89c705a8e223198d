package com.mobile.jalrotor.inbox

import app.inbox.model.MessageVO
import app.inbox.model.TranslationVO

/**
 * Objects compare by identity and data classes by content; setInboxListener depends on both.
 */
sealed class InboxState {
    object ResetState : InboxState()
    object LoadingState : InboxState()
    object LoadingMoreState : InboxState()
    /**
     * Holds a single page; the observer must append it.
     */
    data class Inbox(val messages: List<MessageVO>?) : InboxState()
    data class EmptyState(val translationVO: TranslationVO?) : InboxState()
    data class OnErrorRequest(val errorCode: Int) : InboxState()
    data class RestoreInbox(val messages: List<MessageVO>?) : InboxState()
    object IdleState : InboxState()
}
