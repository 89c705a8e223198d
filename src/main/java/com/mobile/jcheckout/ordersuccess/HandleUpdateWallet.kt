package com.mobile.jcheckout.ordersuccess

/**
 * Forces a pay wallet refresh for the session the action carries.
 */
internal suspend fun OrderSuccessViewModel.handleUpdateWallet(action: OpenOrdersContract.ForceWalletUpdate) {
    // shouldUpdate is always true, so each ForceWalletUpdate requests a refresh.
    getPayWalletUseCase.invoke(action.sessionCookie, true)
}
