/*
 * Hosts the change-password form: it builds its binding by hand, validates input and reacts to the
 * view model. onCreate gets ChangePasswordViewModel from the shared factory. onCreateView checks
 * that each required child view exists and builds a TextInputFormBinding. onViewCreated subscribes
 * to validation states and one-off events, then wires the save button to
 * ChangePasswordClickListener. Outcomes reach the host activity as a warning, a finish with result
 * code 1, or the launch of a login activity.
 */
package com.mobile.jalrotor.account.changepassword

import delegates.autoCleared
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.binding.TextInputFormBinding
import com.google.android.material.textfield.TextInputLayout
import com.mobile.account.AccountActivity
import com.mobile.authenticator.Authenticator
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import viewmodel.factory.JalrotorViewModelFactory
import com.mobile.jaccount.account.changepassword.ChangePasswordClickListener
import com.mobile.jaccount.account.changepassword.ChangePasswordEvent
import com.mobile.jaccount.account.changepassword.ChangePasswordViewModel
import com.mobile.jaccount.account.changepassword.ValidationState

class ChangePasswordFragment : Fragment() {

    /**
     * Set in onCreate; all later callbacks read it, so it must not be used before onCreate runs.
     */
    internal lateinit var viewModel: ChangePasswordViewModel

    /**
     * Assigned in onCreateView once all required views are found; the observers and the click
     * wiring in onViewCreated read it.
     */
    internal var binding: TextInputFormBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            JalrotorViewModelFactory.factory
        )[ChangePasswordViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            com.zando.android.app.jalrotor.R.layout.fragment_change_password,
            container,
            false
        )
        // Every required child view must be present; the first missing one is reported.
        var missingId = com.zando.android.app.jalrotor.R.id.change_password_save_button
        // missingId is updated before each lookup, so when a lookup fails it still holds that
        // view's id for the exception below.
        val saveButton = ViewBindings.findChildViewById<Button>(view, missingId)
        if (saveButton != null) {
            missingId = com.zando.android.app.jalrotor.R.id.loading_view
            val loadingView = ViewBindings.findChildViewById<View>(view, missingId)
            if (loadingView != null) {
                missingId = com.zando.android.app.jalrotor.R.id.til_changed_password
                val changedPasswordLayout =
                    ViewBindings.findChildViewById<TextInputLayout>(view, missingId)
                if (changedPasswordLayout != null) {
                    missingId = com.zando.android.app.jalrotor.R.id.til_current_password
                    val currentPasswordLayout =
                        ViewBindings.findChildViewById<TextInputLayout>(view, missingId)
                    if (currentPasswordLayout != null) {
                        // The title view is only checked for presence; it is not passed into the
                        // binding.
                        missingId = com.zando.android.app.jalrotor.R.id.tv_change_password_title
                        if (ViewBindings.findChildViewById<com.mobile.components.customfontviews.TextView>(
                                view,
                                missingId
                            ) != null
                        ) {
                            binding = TextInputFormBinding(
                                view as ConstraintLayout,
                                saveButton,
                                loadingView,
                                changedPasswordLayout,
                                currentPasswordLayout
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.change_password)
        (activity as? BaseActivityMVVM)?.updateCartCount()
        // When the session has ended, a session_expire INFO warning is shown; this branch casts
        // the host to AccountActivity, so in that case the fragment must be hosted by one.
        if (!Authenticator.getInstance().isLoggedIn()) {
            (activity as AccountActivity).setWarningMessage(
                WarningMessage(
                    getString(R.string.session_expire),
                    WarningMessage.Type.INFO
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each state first hides dividerView; only ValidPassword, which handleSetChangePassword
        // posts while a request is loading, shows it again.
        viewModel.validationState.observe(viewLifecycleOwner) { state ->
            binding.dividerView.visibility = View.GONE
            when (state) {
                is ValidationState.PasswordError -> {
                    binding.firstInputLayout.error = state.error
                }
                is ValidationState.CurrentPasswordError -> {
                    binding.secondInputLayout.error = state.error
                }
                ValidationState.ValidPassword -> {
                    binding.dividerView.visibility = View.VISIBLE
                }
            }
        }

        // Events also hide dividerView first, so any outcome of the request clears what the
        // loading state showed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            binding.dividerView.visibility = View.GONE
            when (event) {
                is ChangePasswordEvent.PasswordChangedSuccess -> {
                    (activity as? JalroTorActivity)?.let {
                        // Result code 1 and the "message" extra pass the success text back to
                        // whoever started JalroTorActivity.
                        val intent = Intent().putExtra("message", event.message)
                        it.setResult(1, intent)
                        // On success nothing happens unless the host is a JalroTorActivity.
                        it.finish()
                    }
                }
                is ChangePasswordEvent.ResourceEvent.EventError -> {
                    (activity as? JalroTorActivity)?.setWarningMessage(event.resource)
                }
                is ChangePasswordEvent.AuthenticationEvent.AuthenticationRequired -> {
                    (activity as JalroTorActivity).getNavController()?.let {
                        // Triggered when the request returns the authentication-required code; the
                        // login activity is started from the nav controller's activity with
                        // request code 27, so its result comes back to that activity.
                        val navActivity = it.activity
                        navActivity.startActivityForResult(
                            GaltetiaAccountActivity.getInstance(navActivity),
                            27
                        )
                    }
                }
            }
        }

        binding.actionButton.setOnClickListener(ChangePasswordClickListener(this))
    }

    companion object {

        /**
         * Validates one field and sets or clears its error as a side effect. Empty text gives the
         * required_field error. A length outside 6..50 inclusive, for example 5 or 51 characters,
         * gives the hint followed by form_texttoshort. A length from 6 to 50 clears the error and
         * returns true.
         */
        fun isValidPasswordInput(textInputLayout: TextInputLayout): Boolean {
            // If editText is null, the safe call yields null, whose toString() is the
            // four-character text "null", so the input fails the length check instead of the empty
            // check.
            val feedback = textInputLayout.editText?.text.toString()
            if (feedback.isEmpty()) {
                textInputLayout.error = textInputLayout.context?.getString(R.string.required_field)
                return false
            }
            if (feedback.length !in 6..50) {
                textInputLayout.error =
                    "${textInputLayout.editText?.hint} ${textInputLayout.context?.getString(R.string.form_texttoshort)}"
                return false
            }
            textInputLayout.isErrorEnabled = false
            return true
        }

    }

}
