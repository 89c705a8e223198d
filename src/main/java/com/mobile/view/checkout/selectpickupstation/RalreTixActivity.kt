/*
 * Hosts the pickup station screen: it sets up the layout and action bar, shows
 * SelectRalreTixFragment on first launch and gives its fragments a RalreTixNavController. Warnings
 * from setWarningMessage pass through a LiveData to WarningWithRetryObserver, which is bound to
 * the inflated layout.
 */
package com.mobile.view.checkout.selectpickupstation

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.ToastBinding
import observers.WarningWithRetryObserver

class RalreTixActivity : BaseActivityMVVM(), RalreTixNavController.NavControllerProvider {
    private val warnings = MutableLiveData<WarningMessage>()
    private lateinit var navController: RalreTixNavController

    override fun getNavController() = navController

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.setContentView<ToastBinding>(
            this,
            R.layout.pick_up_station_activity
        )
        // Created before super.onCreate so fragments restored during that call can fetch it;
        // reading the lateinit field earlier would throw.
        navController = RalreTixNavController(this)
        super.onCreate(savedInstanceState)

        warnings.observe(this, WarningWithRetryObserver(binding))

        //initialize ActionBar
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { ab ->
            ab.setTitle(R.string.pickup_station)
            ab.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowTitleEnabled(true)
            ab.setDisplayUseLogoEnabled(false)
            ab.elevation = 0F
        }

        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and replacing it again would swap in a new instance.
        if (savedInstanceState == null) {
            val navController = getNavController()
            val fragment = SelectRalreTixFragment()
            val transaction = navController.fragmentManager.beginTransaction()
                .replace(navController.containerId, fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats the close icon in the action bar as back.
        onBackPressed()
        return true
    }

    override fun setWarningMessage(message: WarningMessage?) {
        // postValue lets callers on any thread set a warning; the observer gets it on the main
        // thread while the activity is at least started.
        warnings.postValue(message)
    }

}
