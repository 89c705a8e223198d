/*
 * Opens the create or edit address form directly for a checkout flow. It uses the same layout and
 * close-icon toolbar as the address book and builds an AddressBookNavigator with no start
 * fragment. On a fresh start it reads NextStep and NextStepAddressId from the intent extras to
 * choose which form to show. Unlike the address book, it sets no title, shows no add button and
 * keeps the inherited back handling, which up navigation also routes to.
 */
package com.mobile.checkout.addresses

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.ToolbarWarningBinding2 as ToolbarWarningBinding
import app.fragments.FragmentTransactionHelper
import app.analytics.Logger2 as DebugLog
import app.addressbook.AddressBookNavigator
import app.addressbook.NavControllerProvider

class AddressCheckoutActivity : BaseActivityMVVM(),NavControllerProvider {

	companion object {
		const val defaultResult = Activity.RESULT_CANCELED
	}

	override val navController: AddressBookNavigator
		get() = addressBookNavController

	lateinit var addressBookNavController: AddressBookNavigator

	private lateinit var binding:ToolbarWarningBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		// binding is assigned here because setWarningMessage reads it to show messages.
		binding = DataBindingUtil.setContentView(this, R.layout.address_book_activity)

		val toolbar: Toolbar = binding.toolbar
		setSupportActionBar(toolbar)
		supportActionBar?.let { actionBar ->
			actionBar.setDisplayHomeAsUpEnabled(true)
			actionBar.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
			actionBar.setHomeButtonEnabled(true)
			actionBar.setDisplayShowTitleEnabled(true)
			actionBar.setDisplayUseLogoEnabled(false)
		}

		// The navigator is assigned before super.onCreate, so any read of navController from then
		// on finds it set.
		addressBookNavController = AddressBookNavigator(this, supportActionBar, null)
		super.onCreate(savedInstanceState)
		if (savedInstanceState == null) {
			// Get the bundle
			val bundle: Bundle? = intent.extras
			// Extract the data
			if(bundle!=null){
				// getString falls back to "createAddress" when the key is absent or null. getInt
				// yields 0 when NextStepAddressId is missing, so "editAddress" without an id opens
				// the editor for id 0.
				val nextStep: String = bundle.getString("NextStep", "createAddress")
				val addressId = bundle.getInt("NextStepAddressId")
				val navigator = navController
				// Pick the first screen for the requested checkout step
				val screen: AddressBookNavigator.FragmentWrapper<*> = if (nextStep == "editAddress") {
					AddressBookNavigator.FragmentWrapper.EditAddressWrapper(addressId)
				} else if (nextStep == "createAddress") {
					AddressBookNavigator.FragmentWrapper.CreateAddressWrapper()
				} else {
					// Any other step value throws from onCreate, so callers must send one of the
					// two strings.
					throw Exception("Unknown checkout step!")
				}
				val manager = navigator.fragmentManager
				val nextFragment = screen.fragment
				val containerId = navigator.containerId
				// The tag is the wrapped fragment's class name, not the wrapper's, so the lookup
				// below finds a form of the same type already registered.
				val nextFragmentName = nextFragment.javaClass.name
				val existingFragment = manager.findFragmentByTag(nextFragmentName)
				DebugLog.log()
				if (existingFragment != null) {
					manager.popBackStackImmediate(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
				} else {
					val currentFragmentName = manager.findFragmentById(containerId)?.javaClass?.name
					DebugLog.log()
					val transaction: FragmentTransaction =
						manager.beginTransaction().replace(containerId, nextFragment, nextFragmentName)
					// Same pattern as the address book's first screen: replace the container,
					// record the previous fragment's name with the back-stack helper, and commit
					// even if state was saved.
					FragmentTransactionHelper.addToBackStack(transaction, false, currentFragmentName)
						.commitAllowingStateLoss()
				}
			}
		}

	}

	override fun setWarningMessage(message: WarningMessage?) {
		binding.toastView.showMessage(message)
	}

	override fun onSupportNavigateUp(): Boolean {
		// Up runs the inherited back behavior; returning true reports the event as handled.
		onBackPressed()
		return true
	}

}
