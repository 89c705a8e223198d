package com.mobile.jalrotor.inbox

sealed class InboxAction{
    object RestoreAction : InboxAction()
    object RefreshAction : InboxAction()
    object ResetAction : InboxAction()
    data class NavigateToTarget(val target: String) : InboxAction()
    /**
     * pageNumber is a list position, -1 when no item is fully visible.
     */
    data class RequestPage(val pageNumber: Int): InboxAction()
}
