package com.mobile.jalrotor.tallanex.ui

sealed class TallaNexAction {
    /**
     * forceRequest makes InitPage fetch even when the user is not logged in.
     */
    data class InitPage(val forceRequest: Boolean = false) : TallaNexAction()
    data class NavigateToSubscribe(val target: String) : TallaNexAction()
    data class NavigateToRenew(val target: String) : TallaNexAction()
}
