/*
 * Hosts the account screens in a data-bound layout, sets its toolbar as the action bar with an Up
 * button, and reports the app-open type for the launch intent. The binding and the ShopNavigator
 * are created before the base onCreate runs, and the navigator is kept until onDestroy. Back and
 * Up both go through onBackPressed, which either pops the fragment back stack or, on the last
 * entry, finishes with RESULT_CANCELED. Warning messages are shown in the layout's toast view, and
 * attached cross-sell dialogs report back to this activity.
 */
package com.mobile.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.mobile.deeplinks.DeepLinkManager
import com.mobile.gamification.GameNavigationController
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.tracking.AdjustTracker
import com.mobile.utils.ui.WarningMessage
import app.databinding.ToastWarningBinding
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.navigation.ShopNavigator
import app.checkout.ui.KeyboardUtils

/**
 * Activity class that holds all the account related stuff
 *
 */
class AccountActivity : BaseActivityMVVM(), CrossSellDialogFragment.NavigationCallback {

    private lateinit var binding: ToastWarningBinding

    /**
     * Null once onDestroy has run, and then a back press on the last back-stack entry does
     * nothing.
     */
    private var accountNavigator: ShopNavigator? = null

    override fun onAttachFragment(fragment: Fragment) {
        // Wires each attached cross-sell dialog to this activity so that its navigation callbacks
        // land in navigateTo2.
        if (fragment is CrossSellDialogFragment) {
            fragment.callback = this
        }
        super.onAttachFragment(fragment)
    }

    override fun onBackPressed() {
        // Example: with a single back-stack entry the activity finishes with RESULT_CANCELED and
        // an empty Intent. With two or more entries, the keyboard is hidden and the top entry is
        // popped by the default handling.
        if (supportFragmentManager.backStackEntryCount == 1) {
            accountNavigator?.let {
                val intent = Intent()
                it.activity.setResult(Activity.RESULT_CANCELED, intent)
                it.activity.finish()
            }
        } else {
            KeyboardUtils.hideKeyboardFromActivity(this)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        GameNavigationController(this)

        accountNavigator = ShopNavigator(this)

        super.onCreate(savedInstanceState)

        // AdjustTracker track deep links
        trackAdjustDeepLinks(intent?.action)
        setSupportActionBar(binding.headerView.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }

    /**
     * Reports to Adjust how the app was opened, based on the launch intent
     */
    private fun trackAdjustDeepLinks(action: String?) {
        AdjustTracker.get().setAppOpenType(
            action,
            DeepLinkManager.instance.openType(intent)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        setupMenuItems(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        accountNavigator = null
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setWarningMessage(warningMessage: WarningMessage?) {
        binding.toastView.showMessage(warningMessage)
    }

    override fun navigateTo2(
        screenRequester: CrossSellDialogFragment.ScreenRequester,
        goToScreen: CrossSellDialogFragment.GoToScreen
    ) {
        // not handled in this activity
    }
}
