/*
 * Routes each emitted value to one of five handlers, chosen by the integer type given at
 * construction. That type also fixes what target must be: 0 a CheckoutPaymentFragment, 1 a
 * MediatorLiveData, 2 a ProductGalleryActivity, 3 an AddressSelectionBinding, and any other value
 * a MyAccountAddressesFragment. Target and value are cast on every call, so a mismatched pair only
 * fails, with a ClassCastException, at the first emission. Nothing is kept between calls, and each
 * handler acts directly on the target's views, view models or live data. The largest branch
 * renders the account address list from a MyAccountAddressesState and falls back to address
 * creation when no list or an unhandled error arrives.
 */
package app.ui.observers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.analytics.DataUtils
import app.analytics.Logger2
import app.analytics.StringUtils
import app.databinding.AddressSelectionBinding
import app.tracking.PageTracker
import app.checkout.ui.ImageUtils as ViewUtils
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.components.customfontviews.TextView
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.checkout.City
import com.mobile.products.gallery.ProductGalleryActivity
import com.mobile.repository.Resource
import com.mobile.view.addresses.myaccountaddresses.MyAccountAddressesState
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.view.fragments.MyAccountAddressesFragment
import com.zando.android.app.R

/**
 * Observer shared by several screens; [type] selects how [target] handles each emitted value.
 */
internal class SwitchingObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            // Shows the resource as a warning on the hosting activity if it is a BaseActivityMVVM,
            // then tracks its error code; tracking runs even when the fragment has no activity,
            // and a null value fails the cast.
            0 -> {
                val paymentFragment = target as CheckoutPaymentFragment
                val response = t as Resource<*>
                (paymentFragment.activity as BaseActivityMVVM?)?.setWarningMessage(response)
                PageTracker.trackError(response.errorCode)
            }
            // Re-emits each resource unchanged through the mediator; a null or non-Resource value
            // fails the cast.
            1 -> {
                val mediatorLiveData = target as MediatorLiveData<Any>
                mediatorLiveData.value = t as Resource<*>
            }
            2 -> {
                val activity = target as ProductGalleryActivity
                val flag = t as Boolean
                // Only true acts: it hides the indicator, then 200 ms later refreshes colours and
                // sizes, keeping the selected size, and sends the product-view analytics; false
                // does nothing and null fails the cast.
                if (flag) {
                    activity.viewModel.indicatorVisible.value = false
                    activity.binding.horizontalList.postDelayed(
                        {
                            activity.refreshColorAndSizes(keepCurrentSelectedSize = true)
                        },
                        200L
                    )
                    activity.binding.recyclerView.postDelayed(
                        { activity.analyticProductView() },
                        200L
                    )
                }
            }
            3 -> {
                val addressSelectionBinding = target as AddressSelectionBinding
                // Null is accepted here and passed straight to the binding as the selected city.
                val city = t as City?
                addressSelectionBinding.setSelectedCity(city)
            }
            else -> {
                val fragment = target as MyAccountAddressesFragment
                // A null state, or one that is not Success, Error or Loading, matches no branch
                // and leaves the screen unchanged.
                val state = t as MyAccountAddressesState?
                if (state is MyAccountAddressesState.MyAccountAddressesSuccess) {
                    Logger2.logWarning("ON Hide FRAGMENT: LOADING")
                    // Hides the loading view (GONE, 8) and shows the content (VISIBLE, 0) before
                    // the background check, so the views switch even when the result is then
                    // discarded.
                    ViewUtils.setVisibility(8, fragment.loadingView)
                    ViewUtils.setVisibility(0, fragment.contentContainer)
                    if (fragment.isInBackground) {
                        Logger2.logError("RECEIVED CONTENT IN BACKGROUND WAS DISCARDED!")
                    } else {
                        val addressList = state.addresses
                        // A missing list or a missing addresses field opens address creation
                        // instead; an empty but non-null list skips the rebuild and still calls
                        // showAddresses.
                        if (addressList != null && addressList.addresses != null) {
                            if (DataUtils.isCollectionNotEmpty(addressList.addresses)) {
                                val container: ViewGroup = fragment.addressesContainer
                                val addresses = addressList.addresses
                                // Cleared first so that a repeated success rebuilds the rows
                                // instead of appending to the previous ones.
                                container.removeAllViews()
                                for (address in addresses) {
                                    // Inflated against the container for its layout parameters but
                                    // not attached; addView below attaches each row once it is
                                    // filled.
                                    val view = LayoutInflater.from(fragment.getBaseActivity())
                                        .inflate(R.layout.checkout_address_item, container, false)
                                    val id = address.id
                                    view.findViewById<TextView>(R.id.checkout_address_item_name).text =
                                        fragment.getString(
                                            R.string.ph_first_space_second,
                                            address.firstName,
                                            address.lastName
                                        )
                                    view.findViewById<TextView>(R.id.checkout_address_item_street).text =
                                        address.address
                                    // A non-empty region is prefixed: region R and city C go
                                    // through the same two-placeholder string used for the name,
                                    // otherwise the city alone is shown.
                                    var city = address.city
                                    if (StringUtils.isNotEmpty(address.region)) {
                                        city = fragment.getString(
                                            R.string.ph_first_space_second,
                                            address.region,
                                            address.city
                                        )
                                    }
                                    view.findViewById<TextView>(R.id.checkout_address_item_region).text = city
                                    view.findViewById<TextView>(R.id.checkout_address_item_postcode).text =
                                        address.postcode
                                    view.findViewById<TextView>(R.id.checkout_address_item_phone).text =
                                        address.phone
                                    // Only invalid addresses get the warning text and have that
                                    // label set visible; valid rows keep the layout's default for
                                    // it.
                                    if (!address.isValid) {
                                        val invalidView = view.findViewById<TextView>(R.id.checkout_address_invalid)
                                        invalidView.text = fragment.getString(R.string.invalid_address_other)
                                        invalidView.findViewById<View>(R.id.checkout_address_invalid).visibility = 0
                                    }
                                    val editButton = view.findViewById<View>(R.id.checkout_address_item_btn_edit)
                                    // The address id is stored as the edit button's tag, and the
                                    // fragment, as OnClickListener, receives that button's clicks.
                                    editButton.tag = id
                                    editButton.setOnClickListener(fragment)
                                    // The pickup station option is hidden (GONE) in every address
                                    // row.
                                    view.findViewById<View>(R.id.shipping_option_select_pickup_station).visibility = 8
                                    container.addView(view)
                                }
                            }
                            fragment.showAddresses()
                        } else {
                            val baseActivity = fragment.getBaseActivity()
                            val string = FragmentType.MY_ACCOUNT.toString()
                            // Clears the stored flag for the account screen before opening address creation
                            baseActivity.cartManager?.get(string)?.let {
                                baseActivity.cartManager?.clearFlag(string)
                            }
                            fragment.getBaseActivity().startFragment(
                                FragmentType.MY_ACCOUNT_CREATE_ADDRESS,
                                null,
                                true
                            )
                        }
                    }
                } else if (state is MyAccountAddressesState.MyAccountAddressesError) {
                    Logger2.logWarning("ON Hide FRAGMENT: LOADING")
                    ViewUtils.setVisibility(8, fragment.loadingView)
                    ViewUtils.setVisibility(0, fragment.contentContainer)
                    if (fragment.isInBackground) {
                        Logger2.logError("RECEIVED CONTENT IN BACKGROUND WAS DISCARDED!")
                    } else if (fragment.handleErrorResponse(state.response)) {
                        Logger2.trace()
                    } else {
                        val baseActivity = fragment.getBaseActivity()
                        val string = FragmentType.MY_ACCOUNT.toString()
                        // Clears the stored flag for the account screen before opening address creation
                        baseActivity.cartManager?.get(string)?.let {
                            baseActivity.cartManager?.clearFlag(string)
                        }
                        fragment.getBaseActivity().startFragment(
                            FragmentType.MY_ACCOUNT_CREATE_ADDRESS,
                            null,
                            true
                        )
                    }
                } else if (state is MyAccountAddressesState.Loading) {
                    // Loading only shows the loading view and does not hide the content container,
                    // which stays as it was.
                    ViewUtils.setVisibility(0, fragment.loadingView)
                }
            }
        }
    }

}
