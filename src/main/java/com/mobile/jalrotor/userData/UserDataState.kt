/*
 * Results the user-data view model posts for the screen, covering form loading, login checks and
 * the outcome of saving edited data.
 */
package com.mobile.jalrotor.userData

import com.mobile.newFramework.forms.Form

sealed class UserDataState {
    data class UserDataFormSuccess(val form: Form) : UserDataState()
    object FormLoadError : UserDataState()
    object Loading : UserDataState()
    object NotLoggedIn : UserDataState()


    /**
     * errorMessage is the general message; validateMessages keeps messages per field, and
     * validateMessagesConcatenated joins their values into one text.
     */
    data class EditUserDataError(
        val errorMessage: String,
        val validateMessages: Map<String, String>,
        val validateMessagesConcatenated: String,
    ) : UserDataState()

    data class EditUserDataSuccess(val successMessage: String) : UserDataState()
}
