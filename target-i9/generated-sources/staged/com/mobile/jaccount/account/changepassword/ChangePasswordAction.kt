package com.mobile.jaccount.account.changepassword

sealed class ChangePasswordAction {
    /**
     * Both passwords travel together and become one change-password request.
     */
    data class SetChangedPassword(
        val currentPassword: String,
        val changedPassword: String
    ) : ChangePasswordAction()
}
