/*
 * Represents address-book navigation as values: each subclass passes a lambda that has
 * AddressBookNavigator as its receiver, and whoever handles the event runs navigationAction
 * against its navigator. Events that carry no data are singletons, reached through a companion
 * instance behind a private constructor, so they compare by identity. GoToNextStep and
 * GoToEditAddress capture their argument in the lambda. GoToNextStep ends the hosting activity
 * with a result, while GoToEditAddress swaps the visible fragment.
 */
package com.mobile.checkout.addresses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.checkout.nav.CheckoutNavController
import app.checkout.nav.CheckoutStepFactory
import com.mobile.checkout.addresses.editaddress.EditAddressFragment
import com.mobile.newFramework.objects.addresses.Address
import app.fragments.FragmentTransactionHelper
import app.analytics.Logger2 as DebugLog
import app.addressbook.AddressBookNavigator

sealed class AddressBookNavControllerEvent(
	val navigationAction: AddressBookNavigator.() -> Unit
) {

	class SuccessNewAddress private constructor() :
		AddressBookNavControllerEvent({ handleSaved(true) }) {

		companion object {
			val instance = SuccessNewAddress()
		}
	}

	class SuccessEditAddress private constructor() :
		AddressBookNavControllerEvent({ handleSaved(false) }) {

		companion object {
			val instance = SuccessEditAddress()
		}
	}

	class GoToNextStep(nextStep: String) :
		AddressBookNavControllerEvent({
			/**
			 * Example: a step string that CheckoutStepFactory maps to CartChangedStep.instance
			 * gives RESULT_CANCELED with CartChanged=true. Any other string gives RESULT_OK
			 * carrying the raw string under "exit".
			 */
			if (CheckoutStepFactory.createStep(nextStep) == CheckoutNavController.CheckoutStep.CartChangedStep.instance) {
				activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("CartChanged", true))
			} else {
				activity.setResult(Activity.RESULT_OK, Intent().putExtra("exit", nextStep))
			}
			activity.finish()
		})

	class GoToCreateAddress private constructor() :
		AddressBookNavControllerEvent({ openCreateAddress() }) {

		companion object {
			val instance = GoToCreateAddress()
		}
	}

	class GoToEditAddress(address: Address) :
		AddressBookNavControllerEvent({
			val currentActivity = activity
			/**
			 * The add button is hidden only when the host is AddressBookActivity; other hosts are
			 * left unchanged.
			 */
			if (currentActivity is AddressBookActivity) {
				currentActivity.updateAddButton(false)
			}
			val manager = fragmentManager
			val nextFragment: Fragment = EditAddressFragment().apply {
				arguments = Bundle().apply {
					// The edit fragment gets the address id and its validity flag as arguments
					// under these keys.
					putInt("address_id", address.id)
					putBoolean("address_valid", address.isValid)
				}
			}
			val container = containerId
			val nextFragmentName = EditAddressFragment::class.java.name
			val existingFragment = manager.findFragmentByTag(nextFragmentName)
			DebugLog.log()
			/**
			 * Same reuse rule as the initial screen: an existing edit fragment is popped back to
			 * by tag rather than stacked again.
			 */
			if (existingFragment != null) {
				manager.popBackStackImmediate(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
			} else {
				val currentFragmentName = manager.findFragmentById(container)?.javaClass?.name
				DebugLog.log()
				val transaction: FragmentTransaction =
					manager.beginTransaction().replace(container, nextFragment, nextFragmentName)
				FragmentTransactionHelper.addToBackStack(transaction, true, currentFragmentName)
					.commitAllowingStateLoss()
			}
		})
}
