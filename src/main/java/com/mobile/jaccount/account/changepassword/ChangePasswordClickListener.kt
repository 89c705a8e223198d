/*
 * Turns a click into a password change request, reaching the form and the view model through the
 * fragment it holds. It reads both fields, checks them and sends the action only when neither
 * check fails.
 */
package com.mobile.jaccount.account.changepassword

import android.view.View
import com.mobile.jalrotor.account.changepassword.ChangePasswordFragment

/**
 * Reads both password fields on click, validates them and, if both are valid,
 * passes them to [ChangePasswordViewModel.handleSetChangePassword].
 */
class ChangePasswordClickListener(
    private val fragment: ChangePasswordFragment,
) : View.OnClickListener {
    override fun onClick(v: View) = with(fragment) {
        // The current password comes from the second input layout and the new one from the first,
        // so swapping the layouts swaps the request fields.
        val currentPassword = binding.secondInputLayout.editText?.text.toString()
        val changedPassword = binding.firstInputLayout.editText?.text.toString()

        // Both checks run before the if, so the second field is checked even when the first one
        // fails.
        val isCurrentPasswordValid = ChangePasswordFragment.isValidPasswordInput(binding.secondInputLayout)
        val isChangedPasswordValid = ChangePasswordFragment.isValidPasswordInput(binding.firstInputLayout)

        if (isCurrentPasswordValid && isChangedPasswordValid) {
            viewModel.handleSetChangePassword(
                ChangePasswordAction.SetChangedPassword(
                    currentPassword = currentPassword,
                    changedPassword = changedPassword
                )
            )
        }
    }
}
