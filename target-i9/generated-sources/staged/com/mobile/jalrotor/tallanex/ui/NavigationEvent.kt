package com.mobile.jalrotor.tallanex.ui

sealed class NavigationEvent {
    /**
     * Subscribe and renew both produce this event, passing the target through unchanged.
     */
    data class GoToTarget(val target: String) : NavigationEvent()
}
