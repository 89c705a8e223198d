/*
 * Starts sign-in through its view model and passes the outcome back to whoever launched this
 * activity. A fresh view model gets InitPage, and each state it emits is rendered once.
 * SuccessState and ErrorState both finish with RESULT_OK, adding either the login response and
 * message or an error message to the launching intent. OldLoginState opens LoginActivity on its
 * sign-in form, and that activity's result is passed on through onActivityResult. getInstance
 * builds a launch intent that reuses an instance already in the task.
 */
package com.mobile.login.jumiaaccount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import com.mobile.login.LoginActivity
import com.mobile.login.LoginNavController
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import routing.LogoutRouting

@SuppressLint("SourceLockedOrientationActivity")
class GaltetiaAccountActivity : BaseActivityMVVM() {

    /**
     * viewModels keeps the same instance across configuration changes, built by the shared
     * factory.
     */
    private val viewModel: GaltetiaAccountViewModel by viewModels { GaltetiaAccountViewModelFactory.getInstance() }

    companion object {
        /**
         * Marks the LoginActivity round trip in onActivityResult.
         */
        const val OLD_LOGIN_REQUEST_CODE = 123
        fun getInstance(context: Context): Intent = Intent(context, GaltetiaAccountActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    private fun renderViewState(viewState: GaltetiaAccountContract.State) {
        if (viewState is GaltetiaAccountContract.State.SuccessState) {
            val bundle = Bundle()
            // A null resource data is stored as null; non-null data must be Parcelable or the cast
            // throws.
            bundle.putParcelable("login_response_bundle",
                viewState.resource.data as Parcelable?
            )
            bundle.putString("login_success_message", viewState.resource.message)
            setResult(Activity.RESULT_OK, intent.putExtras(bundle))
            finish()
        } else if (viewState is GaltetiaAccountContract.State.OldLoginState) {
            val bundle = Bundle()
            bundle.putSerializable(
                "fragment_start_type",
                LoginNavController.LoginFragmentType.SIGN_IN_FRAGMENT)
            val loginIntent = Intent(this, LoginActivity::class.java)
                .putExtras(bundle)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // This activity's extras are merged in after fragment_start_type. If the launching
            // intent already carried that key, its value wins over SIGN_IN_FRAGMENT.
            startActivityForResult(loginIntent.putExtras(intent), OLD_LOGIN_REQUEST_CODE)
        } else if (viewState is GaltetiaAccountContract.State.ErrorState) {
            val bundle = Bundle()
            bundle.putString("login_error_message", viewState.message)
            // Errors also return RESULT_OK, so the caller must tell success from failure by which
            // key is present: "login_response_bundle" or "login_error_message".
            setResult(Activity.RESULT_OK, intent.putExtras(bundle))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            OLD_LOGIN_REQUEST_CODE -> {
                // With no data the caller gets only LoginActivity's result code. Otherwise the
                // returned extras are merged into this activity's intent and sent back with the
                // same code.
                setResult(resultCode, data?.let { intent.putExtras(it) })
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.galtetia_account_activity)
        // Portrait is locked on every API level except 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
        // The action is sent before observing. LiveData hands a new observer the latest state, so
        // a state set during InitPage is still rendered. A view model kept over a configuration
        // change has already started the sign-in; a new one, also after process death, starts it.
        if (lastNonConfigurationInstance == null) viewModel.invokeAction(GaltetiaAccountContract.Action.InitPage)
        viewModel.galtetiaAccountStates.observe(this, ::renderViewState)
    }

    /**
     * Warning messages are ignored on this screen.
     */
    override fun setWarningMessage(warningMessage: WarningMessage?) {}

    /**
     * Each time the activity returns from being stopped, for example after LoginActivity closes,
     * it applies the selected or default language code again.
     */
    override fun onRestart() {
        super.onRestart()
        LogoutRouting.EventLogger.applyLanguage(
            this,
            TalleVikRepositoryHandler.getSelectedOrDefaultLanguageCode()
        )
    }
}
