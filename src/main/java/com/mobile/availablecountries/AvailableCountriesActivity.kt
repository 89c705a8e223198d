/*
 * Shows the available-countries fragment inside a toolbar frame and ends with RESULT_CANCELED on
 * back or up. onCreate inflates the binding, sets a close icon as the up indicator, and creates
 * the nav controller before calling super.onCreate. It then either pops back to an existing
 * fragment tagged with its class name or replaces the content frame with a new one. Warning
 * messages are dropped and domain-change errors are turned off.
 */
package com.mobile.availablecountries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.analytics.Logger2
import app.databinding.ToolbarFrameBinding
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.fragments.FragmentTransactionHelper

/**
 * Activity that shows the available countries fragment in its content frame.
 */
class AvailableCountriesActivity : BaseActivityMVVM() {

    /**
     * Stays null until onCreate; while it is null, back and up do nothing.
     */
    var navController: AvailableCountriesNavController? = null
    private lateinit var binding: ToolbarFrameBinding

    /**
     * super is not called, so back never pops the fragment back stack; it always cancels and
     * finishes.
     */
    override fun onBackPressed() {
        navController?.apply {
            this.activity.setResult(Activity.RESULT_CANCELED, Intent())
            this.activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ToolbarFrameBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            // Set home as up with a close icon
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
            setTitle(R.string.nav_country)
        }

        // Navigation controller that opens fragments in the content frame of this activity
        navController = AvailableCountriesNavController(this)


        super.onCreate(savedInstanceState)

        // Open the AvailableCountriesFragment, or pop back to it if it is already in the back stack
        navController?.apply {
            val fm = fragmentManager
            val nextFragment = AvailableCountriesFragment()
            val nextFragmentName = AvailableCountriesFragment::class.java.name
            // The tag is the class name, so this finds a fragment added earlier with that same
            // tag.
            val existingFragment = fm.findFragmentByTag(nextFragmentName)
            Logger2.logStackTrace()
            if (existingFragment != null) {
                // Pops every back stack entry down to and including the one named with the class
                // name.
                fm.popBackStackImmediate(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                val previousFragmentName = fm.findFragmentById(contentFrameId)?.javaClass?.name
                Logger2.logStackTrace()
                val transaction = fm.beginTransaction().replace(contentFrameId, nextFragment, nextFragmentName)
                // commitAllowingStateLoss lets the commit run even after state is saved, though
                // the change can be lost on restore.
                FragmentTransactionHelper.addToBackStack(transaction, false, previousFragmentName)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun setWarningMessage(errorMessage: WarningMessage?) {}
    override fun isDomainChangeErrorEnable(): Boolean = false

    /**
     * Returns true so the up press counts as handled once the activity is finishing.
     */
    override fun onSupportNavigateUp(): Boolean {
        navController?.apply {
            this.activity.setResult(Activity.RESULT_CANCELED, Intent())
            this.activity.finish()
        }

        return true
    }
}
