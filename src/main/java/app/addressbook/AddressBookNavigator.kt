/*
 * Drives the address book screens inside one activity: it swaps fragments in the content frame,
 * keeps the action bar title in step with the shown fragment, and ends the activity with a result.
 * On construction it registers a FragmentBackStackListener that calls back into updateTitleFor
 * after pops, so the title and up icon follow back navigation. openCreateAddress and handleSaved
 * work as a pair: the first hides the add button and pushes the create screen, and the second
 * shows the button again and then either pops one entry or finishes.
 */
package app.addressbook

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.Logger2
import com.mobile.checkout.addresses.AddressBookActivity
import com.mobile.checkout.addresses.AddressCheckoutActivity
import com.mobile.checkout.addresses.addaddress.CreateAddressFragment
import com.mobile.checkout.addresses.addressbook.AddressBookFragment
import com.mobile.checkout.addresses.editaddress.EditAddressFragment
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R
import app.fragments.FragmentTransactionHelper
import android.os.Bundle
import kotlin.reflect.KClass

class AddressBookNavigator(
    val activity: FragmentActivity,
    val actionBar: ActionBar?,
    var title: String?
) {
    val fragmentManager: FragmentManager = activity.getSupportFragmentManager()
    val containerId = R.id.contentFrame

    /**
     * Holds a fragment that is built once at construction; each subclass sets it up for one
     * screen.
     */
    abstract class FragmentWrapper<T : Fragment> {

        val fragment: T

        class CreateAddressWrapper : FragmentWrapper<CreateAddressFragment>(CreateAddressFragment())

        constructor(fragment: T) {
            this.fragment = fragment
        }

        /**
         * Wrapper for creating an [EditAddressFragment] replacement.
         */
        class EditAddressWrapper(addressId: Int) : FragmentWrapper<EditAddressFragment>(
                EditAddressFragment().also { fragment: EditAddressFragment ->
                Bundle().also { args ->
                    args.putInt("address_id", addressId)
                    // Set as arguments, the id survives when the FragmentManager recreates the
                    // fragment.
                    fragment.setArguments(args)
                }
            }
        )
    }

    init {
        // The listener starts at a count of 0, and the count cannot drop below 0, so the first
        // change only records the new count.
        fragmentManager.addOnBackStackChangedListener(FragmentBackStackListener(0, fragmentManager, this))
    }

    /**
     * The "exit" extra carries the title, or "0" when none was set.
     */
    fun finishWithExit() {
        // Writing "0" here also changes the navigator's own title for any later reader.
        if (title == null) {
            title = "0"
        }
        val data = Intent().putExtra("exit", title)
        this.activity.setResult(Activity.RESULT_OK, data)
        this.activity.finish()
    }

    fun finishWithSessionChanged() {
        val data = Intent()
        data.putExtra("SessionChanged", true)
        // The result is cancelled, paired with the SessionChanged flag.
        this.activity.setResult(Activity.RESULT_CANCELED, data)
        this.activity.finish()
    }

    fun openCreateAddress() {
        AppTracker.getInstance().trackClick("click_new_address")
        if (this.activity is AddressBookActivity) {
            (this.activity as AddressBookActivity).updateAddButton(false)
        }
        val createAddressFragment = CreateAddressFragment()
        // The class name serves both as the fragment tag and as the back-stack name passed to
        // popBackStackImmediate below.
        val newFragmentTag = createAddressFragment::class.java.name
        // Check if -CreateAddressFragment- is already known to the fragment manager
        val alreadyOnTop = fragmentManager.findFragmentByTag(newFragmentTag)
        Logger2.logStackTrace()
        if (alreadyOnTop != null) {
            // With POP_BACK_STACK_INCLUSIVE, the entry with this name and every entry above it are
            // popped; if no entry has this name, nothing is popped.
            fragmentManager.popBackStackImmediate(newFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            val currentFragment = fragmentManager.findFragmentById(containerId)
            // This is null when the container is empty, and that null is passed on to the
            // back-stack helper.
            val currentFragmentTag = currentFragment?.javaClass?.name
            Logger2.logStackTrace()
            val transaction = fragmentManager.beginTransaction()
                    .replace(containerId, createAddressFragment, newFragmentTag)
            // commitAllowingStateLoss lets the switch go through after the activity has saved its
            // state, but the switch is then lost if that saved state is restored.
            FragmentTransactionHelper.addToBackStack(transaction, true, currentFragmentTag)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Update the action bar title for the provided fragment type (it should be an instance of
     * one of the Address Book screens).
     *
     * @param fragmentType The type of the fragment shown in the content frame.
     */
    fun updateTitleFor(fragmentType: KClass<*>) {
        // The title stays unchanged for any other type, and nothing happens when there is no
        // action bar.
        if (fragmentType == AddressBookFragment::class) {
            actionBar?.setTitle(R.string.address_book)
        } else if (fragmentType == EditAddressFragment::class) {
            actionBar?.setTitle(R.string.edit_address)
        } else if (fragmentType == CreateAddressFragment::class) {
            actionBar?.setTitle(R.string.address_add_new_label)
        }
    }

    fun handleSaved(isNewAddress: Boolean) {
        if (this.activity is AddressBookActivity) {
            (this.activity as AddressBookActivity).updateAddButton(true)
        }

        if (isNewAddress) {
            AppTracker.getInstance().trackClick("click_new_address_success")
        }

        // The checkout flow always finishes on save and returns the title through finishWithExit.
        if (this.activity is AddressCheckoutActivity) {
            finishWithExit()
        } else {
            // popBackStack is asynchronous, so FragmentBackStackListener updates the title and up
            // icon later, once it sees the count drop.
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                finishWithExit()
            }
        }
    }
}
