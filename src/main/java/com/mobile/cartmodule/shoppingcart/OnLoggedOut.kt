/*
 * Suspending extension that logs the user out through logoutUseCase.
 */
package com.mobile.cartmodule.shoppingcart

private suspend fun CartViewModel.onLoggedOut() {
    logoutUseCase.logout()
}
