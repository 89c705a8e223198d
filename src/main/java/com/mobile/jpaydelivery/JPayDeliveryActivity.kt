/*
 * Hosts the delivery flow's fragments in a toolbar-and-toast layout, building its binding by hand
 * and then having JPayDeliveryNavigator show the first screen. Back and up presses go to the
 * ScreenCallbacks screen in the navigator's container when one is showing. OK activity results are
 * forwarded to the newest JPayDeliveryFragment. Launch extras are carried into saved state so
 * recreation rebuilds the same screen.
 */
package com.mobile.jpaydelivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.utils.ui.WarningMessage
import com.zando.android.app.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarToastBinding
import navigation.ScreenCallbacks
import app.presentation.NavControllerProvider

@AndroidEntryPoint
class JPayDeliveryActivity : Hilt_JPayDeliveryActivity(), NavControllerProvider {
    lateinit var binding: ToolbarToastBinding
    /**
     * Built with this activity before onCreate; back, up and result handling find the visible
     * screen through its fragmentManager and containerId.
     */
    override val navController = JPayDeliveryNavigator(this)

    override fun setWarningMessage(message: WarningMessage?) {
        // Throws if called before onCreate has assigned binding.
        binding.toastView.showMessage(message)
    }

    /**
     * The default back handling runs when no ScreenCallbacks screen is showing, or when that
     * screen's isBackAllowed returns false.
     */
    override fun onBackPressed() {
        val fragment: Fragment? = navController.fragmentManager.findFragmentById(navController.containerId)
        // The current screen may consume the back press itself
        if (if (fragment is ScreenCallbacks) !fragment.isBackAllowed() else true) super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        val fragment: Fragment? = navController.fragmentManager.findFragmentById(navController.containerId)
        // Returning true marks up as handled even when the screen only gets onDismiss.
        if (fragment is ScreenCallbacks) fragment.onDismiss() else onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes are dropped.
        if (resultCode == Activity.RESULT_OK) {
            supportFragmentManager.fragments.filterIsInstance<JPayDeliveryFragment>().lastOrNull()
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view: View = layoutInflater.inflate(R.layout.activity_jpay_delivery, null, false)
        // missingId names the lookup about to run, so the exception reports the first absent view;
        // if contentFrame exists but toolbar does not, it names toolbar.
        var missingId = R.id.contentFrame
        val contentFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentFrame)
        if (contentFrame != null) {
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                missingId = R.id.warning
                val toastView = ViewBindings.findChildViewById<CustomToastLikeView>(view, R.id.warning)
                if (toastView != null) {
                    binding = ToolbarToastBinding(view as LinearLayout, contentFrame, toolbar, toastView)
                    setContentView(binding.root)
                    super.onCreate(savedInstanceState)

                    setSupportActionBar(binding.toolbar)

                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(true)

                        setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
                        setHomeButtonEnabled(true)
                        setDisplayShowTitleEnabled(true)
                        setDisplayUseLogoEnabled(false)
                        setTitle(R.string.checkout_label)
                        elevation = 0f
                    }

                    // The saved bundle holds the same extras that onSaveInstanceState copied from
                    // the intent.
                    if (savedInstanceState == null) {
                        navController.showFragment(intent.extras)
                    } else {
                        navController.showFragment(savedInstanceState)
                    }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is added when the intent has no extras.
        intent.extras?.let { outState.putAll(it) }
    }
}
