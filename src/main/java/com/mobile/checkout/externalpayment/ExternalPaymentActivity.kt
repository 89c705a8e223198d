/*
 * Hosts the external payment step of checkout in a screen with a toolbar and a toast view.
 * onCreate sets up the toolbar, then asks the navigation controller to show the external payment
 * screen. On a fresh start that screen gets the launching intent's extras. On recreation it gets
 * the saved state, into which onSaveInstanceState copies those same extras. Up and back presses
 * are routed to the current fragment when it implements ScreenCallbacks.
 */
package com.mobile.checkout.externalpayment

import android.os.Bundle
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.ToolbarToastBinding as ToolbarContainerBinding2
import navigation.NavController2
import navigation.NavHost
import navigation.ScreenCallbacks

/**
 * Activity that handles the external payment
 *
 */
class ExternalPaymentActivity : BaseActivityMVVM(), NavHost {

    private lateinit var binding: ToolbarContainerBinding2
    /**
     * The controller is created along with the activity, so it already exists when onCreate first
     * uses it.
     */
    private var navigationController = NavController2(this)

    /** {@inheritDoc} */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ToolbarContainerBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
            setTitle(R.string.checkout_label)
            // DEFAULT_STATE is 0, so the action bar is drawn with no elevation.
            elevation = DEFAULT_STATE.toFloat()
        }

        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            navigationController.showCheckoutExternalPayment(intent.extras)
        } else {
            navigationController.showCheckoutExternalPayment(savedInstanceState)
        }
    }

    /** {@inheritDoc} */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intent.extras?.let { outState.putAll(it) }
    }

    /** {@inheritDoc} */
    override fun onSupportNavigateUp(): Boolean {
        // Up is handled by the fragment in the content frame when it implements ScreenCallbacks
        // and is otherwise treated as back. It returns true either way.
        val fragment = navigationController.fragmentManager.findFragmentById(navigationController.contentFrameId)
        if (fragment is ScreenCallbacks) {
            (fragment as ScreenCallbacks).onDismiss()
        } else {
            onBackPressed()
        }

        return true
    }

    /** {@inheritDoc} */
    override fun onBackPressed() {
        val fragment = navigationController.fragmentManager.findFragmentById(navigationController.contentFrameId)
        // The current screen may consume the back press itself
        if (fragment !is ScreenCallbacks || !fragment.isBackAllowed()) {
            super.onBackPressed()
        }
    }

    /** {@inheritDoc} */
    override fun getNavController() = navigationController

    /** {@inheritDoc} */
    override fun setWarningMessage(message: WarningMessage?) {
        // Warnings appear in the toast view of this activity's toolbar layout.
        binding.toastView.showMessage(message)
    }

    companion object {

        private const val DEFAULT_STATE = 0
    }
}
