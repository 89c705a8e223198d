/*
 * Hosts the address book screen: onCreate configures the toolbar, builds an AddressBookNavigator
 * that address screens reach through NavControllerProvider, gets an activity-scoped
 * AddressBookActivityViewModel and, on a fresh start only, places AddressBookFragment in the
 * navigator's container. updateAddButton toggles the toolbar add button; edit navigation hides it
 * and back navigation shows it again. Back presses pop fragments while the back stack has entries.
 * Once it is empty, the activity finishes through the navigator when addressChanged holds true, or
 * with RESULT_CANCELED otherwise.
 */
package com.mobile.checkout.addresses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.mobile.checkout.addresses.addaddress.CreateAddressFragment
import com.mobile.checkout.addresses.addressbook.AddressBookFragment
import com.mobile.tracking.FirebaseGrowTools
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.ToolbarWarningBinding2 as ToolbarWarningBinding
import app.fragments.FragmentTransactionHelper
import app.analytics.Logger2 as DebugLog
import app.addressbook.AddressBookNavigator
import app.addressbook.NavControllerProvider
import checkout.viewmodel.CheckoutViewModelFactory

class AddressBookActivity : BaseActivityMVVM(), NavControllerProvider {

	companion object {
		/**
		 * Result used when the user leaves and no address change has been recorded.
		 */
		const val defaultResult = Activity.RESULT_CANCELED
	}

	/**
	 * Reads the lateinit field, so any access before onCreate assigns the navigator throws
	 * UninitializedPropertyAccessException.
	 */
	override val navController: AddressBookNavigator
		get() = addressBookNavController

	lateinit var addressBookNavController: AddressBookNavigator
	lateinit var addressBookActivityViewModel: AddressBookActivityViewModel

	private lateinit var binding: ToolbarWarningBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		// Get the bundle
		val bundle: Bundle? = intent?.extras
		// Extract the data
		val startFragment = bundle?.getString("start_fragment")

		// Binding is assigned first because updateAddButton, called in the action bar setup below,
		// reads binding.button.
		binding = DataBindingUtil.setContentView(this, R.layout.address_book_activity)

		val toolbar: Toolbar = binding.toolbar
		setSupportActionBar(toolbar)
		supportActionBar?.let { actionBar ->
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
			actionBar.setHomeButtonEnabled(true)
			actionBar.setDisplayShowTitleEnabled(true)
			actionBar.setDisplayUseLogoEnabled(false)
			actionBar.setTitle(R.string.address_book)
			// The click listener set here reads addressBookNavController only when tapped, so it
			// works even though the navigator is assigned a few lines later.
			updateAddButton(true)
		}

		// startFragment is null when the launching intent carries no "start_fragment" extra.
		addressBookNavController = AddressBookNavigator(this, supportActionBar, startFragment)

		val viewModelFactory: ViewModelProvider.NewInstanceFactory =
			CheckoutViewModelFactory.getInstance()
		addressBookActivityViewModel =
			ViewModelProvider(this, viewModelFactory).get(AddressBookActivityViewModel::class.java)
		super.onCreate(savedInstanceState)
		// Runs only on first creation; after recreation the fragment manager restores its
		// fragments, so the initial screen is set up just once.
		if (savedInstanceState == null) {
			// Show the address book as the first screen
			val navigator = navController
			val manager = navigator.fragmentManager
			val nextFragment = AddressBookFragment()
			val containerId = navigator.containerId
			val nextFragmentName = AddressBookFragment::class.java.name
			val existingFragment = manager.findFragmentByTag(nextFragmentName)
			DebugLog.log()
			if (existingFragment != null) {
				// If a fragment is already tagged with this class name, the back stack is popped
				// back to that name, inclusive, instead of adding a second copy.
				manager.popBackStackImmediate(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
			} else {
				val currentFragmentName = manager.findFragmentById(containerId)?.javaClass?.name
				DebugLog.log()
				val transaction: FragmentTransaction =
					manager.beginTransaction().replace(containerId, nextFragment, nextFragmentName)
				// commitAllowingStateLoss lets the commit go through even after state was saved,
				// but the transaction is then lost if that state is later restored.
				FragmentTransactionHelper.addToBackStack(transaction, false, currentFragmentName)
					.commitAllowingStateLoss()
			}
		}
	}

	/**
	 * Example: remote flag true and visible true shows the button wired to openCreateAddress. Flag
	 * false, or visible false, hides it and drops the listener.
	 */
	fun updateAddButton(visible: Boolean) {
		val addressBookAddButton = FirebaseGrowTools.getInstance().enableAddButtonActionbar()
		if (addressBookAddButton && visible) {
			binding.button.visibility = View.VISIBLE
			binding.button.setOnClickListener {
				addressBookNavController.openCreateAddress()
			}
		} else {
			binding.button.visibility = View.GONE
			binding.button.setOnClickListener(null)
		}
	}

	override fun setWarningMessage(message: WarningMessage?) {
		binding.toastView.showMessage(message)
	}

	override fun onBackPressed() {
		// Shows the add button again first, undoing the hide done when the edit screen was opened.
		updateAddButton(true)

		// While fragments remain on the back stack, back pops one; the activity result is decided
		// only at the root.
		if (supportFragmentManager.backStackEntryCount > 0) {
			if (supportFragmentManager.fragments[0] is CreateAddressFragment) {
				AppTracker.getInstance()
					.trackClick("click_new_address_cancel")
			}

			super.onBackPressed()
		} else {
			// Comparing with true treats a never-set (null) value the same as false.
			if (addressBookActivityViewModel.addressChanged.value == true) {
				addressBookNavController.finishWithExit()
			} else {
				setResult(defaultResult, Intent())
				finish()
			}
		}
	}

	override fun onSupportNavigateUp(): Boolean {
		// The toolbar close icon follows the same rules as the system back key; returning true
		// marks the up event as handled.
		onBackPressed()
		return true
	}

}
