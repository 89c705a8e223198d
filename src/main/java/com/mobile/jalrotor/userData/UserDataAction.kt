/*
 * Commands the user-data screen sends to the view model, each handled by a separate branch there.
 */
package com.mobile.jalrotor.userData

import app.inbox.listeners.AddressForm

sealed class UserDataAction {
    object FetchUserDataForm : UserDataAction()
    data class EditUserData(val data: Map<String, String>) : UserDataAction()
    object TrackUserDataPage : UserDataAction()
    data class SetUserDataForm(val form: AddressForm) : UserDataAction()
}
