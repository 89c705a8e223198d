package com.mobile.shop.account

/**
 * User actions passed to AccountViewModel.handleAction, whose when covers both.
 */
sealed class AccountAction {
    object TrackDashboardAction : AccountAction()
    object CloseAccountAction : AccountAction()
}
