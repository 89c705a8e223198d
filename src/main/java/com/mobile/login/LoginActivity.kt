/*
 * Hosts the login forms in one activity and shows warning messages above them. On a fresh start it
 * reads the optional "fragment_start_type" extra and shows sign-up or sign-in through
 * LoginNavController, passing the launching extras on as fragment arguments. Warnings go through a
 * LiveData observed into the data binding, and every back-stack change clears them. The first form
 * is shown only when there is no saved state, because the fragment manager restores the shown form
 * itself.
 */
package com.mobile.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.databinding.MyGaltetiaLoadingBinding as LoginActivityBinding
import com.mobile.login.LoginNavController.LoginFragmentType
import com.mobile.login.signin.SignInFragment
import com.mobile.login.signup.SignUpFragment
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R

class LoginActivity : BaseActivityMVVM() {

    /**
     * Built in a field initializer with this activity, so it is ready before onCreate and can be
     * used by the forms.
     */
    val navController = LoginNavController(this)

    private val warningMessages = MutableLiveData<WarningMessage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val dataBinding = DataBindingUtil.setContentView<LoginActivityBinding>(this, R.layout.login_activity)
        super.onCreate(savedInstanceState)
        // setWarningMessage posts here from any thread, and the observer writes to the binding on
        // the main thread while the activity is started.
        warningMessages.observe(this) {
            dataBinding.setWarningMessage(it)
        }
        // A message belongs to the form that showed it: it goes when another form is shown, or back returns.
        supportFragmentManager.addOnBackStackChangedListener { setWarningMessage(null as WarningMessage?) }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayUseLogoEnabled(false)
            it.elevation = 0f
            it.setLogo(R.drawable.logo_nav_bar)
        }

        // On recreation the restored fragment is already in the container; showing another would
        // replace it and lose its state.
        if (savedInstanceState != null) return

        // Null when there are no extras or the key is absent; when present, the value must be a
        // LoginFragmentType or the cast throws.
        val startFragmentType = intent.extras?.let {
            if (!it.containsKey("fragment_start_type")) {
                null
            } else {
                it.getSerializable("fragment_start_type") as LoginFragmentType
            }
        }

        // Only SIGN_UP_FRAGMENT opens sign-up; no type, or any other type, opens sign-in. This
        // first form is not put on the back stack, so back from it leaves the activity.
        if (startFragmentType == LoginFragmentType.SIGN_UP_FRAGMENT) {
            navController.showFragment(SignUpFragment(), intent.extras)
                    .commitAllowingStateLoss()

        } else {
            navController.showFragment(SignInFragment(), intent.extras)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * The toolbar's up arrow acts as back: it pops to the previous form, or closes the activity on
     * the first one.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * postValue keeps only the latest value when several are posted before the main thread runs,
     * and null clears the message.
     */
    override fun setWarningMessage(warningMessage: WarningMessage?) {
        warningMessages.postValue(warningMessage)
    }
}
