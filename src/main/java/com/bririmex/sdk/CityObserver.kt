/*
 * One observer class whose onChanged picks its work from the integer type fixed at construction.
 * Type 0 hands a network result to NetworkBoundResource.onFetchedFromNetwork, 1 renders the states
 * of the regions and cities dialog, 2 fills the cities spinner from a resource, and any other type
 * drives the create-address screen through CreateAddressState. Owner and value are cast to the
 * classes the branch expects, so a mismatch throws ClassCastException.
 */
package com.bririmex.sdk

import android.view.View
import androidx.lifecycle.Observer
import adapter.RegionsCitiesAdapter
import addressform.CreateAddressFragmentBase
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.utils.EventType
import com.mobile.products.details.children.delivery.RegionsCitiesDialogFragment
import com.mobile.products.details.children.delivery.RegionsState
import com.mobile.repository.Resource
import com.mobile.view.BaseActivity
import com.mobile.view.addresses.createaddress.CreateAddressState
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityFragment
import com.mobile.view.fragments.BaseFragment
import com.mobile.view.fragments.MyAccountCreateAddressFragment
import com.zando.android.app.R
import navigation.FragmentController
import utils.Logger
import app.analytics.StringUtils
import views.ViewUtils

/**
 * Shared observer whose behaviour depends on [type]; [owner] is the object the observed value is delivered to.
 */
class CityObserver(@JvmField val owner: Any?, @JvmField val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> NetworkBoundResource.onFetchedFromNetwork(owner as NetworkBoundResource<*, *>, value)
            1 -> {
                val fragment = owner as RegionsCitiesDialogFragment
                val state = value as RegionsState
                // Loading shows the progress bar and Error reports to the listener and dismisses
                // the dialog, while Success hides the bar and refreshes the list; other states do
                // nothing. The binding must be set for Loading and Success, because it is
                // force-unwrapped.
                if (state == RegionsState.Loading) {
                    fragment.binding!!.progressBar.visibility = View.VISIBLE
                } else if (state is RegionsState.Error) {
                    fragment.listener?.onSearchResult(
                        RegionsCitiesDialogFragment.RegionsCitiesSearch.ERROR,
                        state.message
                    )
                    fragment.appCompatDialog?.dismiss()
                } else if (state is RegionsState.Success) {
                    fragment.binding!!.progressBar.visibility = View.GONE
                    val adapter = fragment.binding!!.recyclerView.adapter as RegionsCitiesAdapter
                    val items = state.items
                    val selected = fragment.selectedItem
                    // Null items keep the adapter's previous list, but the selection is still
                    // replaced and every row redrawn.
                    if (items != null) {
                        adapter.items = items
                    }
                    adapter.selectedItem = selected
                    adapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val fragment = owner as SelectRalreTixRegionCityFragment
                val resource = value as Resource<*>?
                var list: ArrayList<City>? = null
                // A null resource, or one whose data is null, passes null to updateItems, so the
                // spinner adapter decides what an absent list means.
                if (resource != null) {
                    val cities = resource.data as Cities?
                    if (cities != null) {
                        list = cities.cities
                    }
                }
                fragment.citiesSpinnerAdapter.updateItems(list)
            }
            else -> {
                val base = owner as CreateAddressFragmentBase
                val state = value as CreateAddressState
                // Loading and FormLoaded work for any CreateAddressFragmentBase; the error,
                // success and form-error branches cast to MyAccountCreateAddressFragment, so only
                // that subclass may receive those states. States not matched here are ignored.
                if (state is CreateAddressState.Loading) {
                    ViewUtils.setVisibility(0, base.loadingView)
                } else if (state is CreateAddressState.CreateAddressError) {
                    val errorCode = state.errorCode
                    val fieldErrors = state.fieldErrors
                    val message = state.message
                    val fragment = base as MyAccountCreateAddressFragment
                    Logger.trace()
                    // With errorCode 10 the user stays on the form: field errors go to the form
                    // error handler when one exists, otherwise the message is shown as feedback,
                    // and the content is shown again. Any other code, for example 500, is only
                    // logged and the screen is left by a back press.
                    if (errorCode == 10) {
                        val errorHandler = fragment.formErrorHandler
                        val eventType = EventType.CREATE_ADDRESS
                        if (errorHandler != null) {
                            errorHandler.showFieldErrors(fieldErrors)
                        } else {
                            fragment.showFeedbackMessage(1, message, eventType)
                        }
                        fragment.showFragmentContentContainer()
                    } else {
                        Logger.info("RECEIVED CREATE_ADDRESS_EVENT: $errorCode")
                        fragment.getBaseActivity().onBackPressed()
                    }
                } else if (state is CreateAddressState.CreateAddressSuccess) {
                    val message = state.message
                    val fragment: BaseFragment = base as MyAccountCreateAddressFragment
                    Logger.trace()
                    val controller = FragmentController.getInstance()
                    val tag = FragmentType.MY_ACCOUNT_CREATE_ADDRESS.toString()
                    // Drop the create-address screen from the back stack before leaving it
                    if (!controller.backStack.isEmpty() && (controller.backStack.getLast() as String) == tag) {
                        controller.backStack.removeLast()
                    }
                    fragment.getBaseActivity().onSwitchFragment(
                        FragmentType.MY_ACCOUNT_ADDRESSES,
                        FragmentController.NO_BUNDLE,
                        true
                    )
                    if (fragment.getBaseActivity() != null) {
                        // An empty or null message falls back to the create_addresses_success
                        // string; otherwise the server message is shown.
                        fragment.showFeedbackMessage(
                            2,
                            if (!StringUtils.isNotEmpty(message))
                                fragment.getBaseActivity().getString(R.string.create_addresses_success)
                            else message,
                            null
                        )
                    }
                } else if (state is CreateAddressState.FormLoaded) {
                    // The form is stored on the fragment first, and buildForm and the API-field
                    // check then read it back from there.
                    base.form = state.form
                    base.buildForm(base.form)
                    // When the form has a field that needs an API call, the activity's
                    // pendingRunnable is posted to its handler to run after 350 milliseconds. The
                    // synchronized block holds the activity's lock while posting, so it is
                    // exclusive only against other code that locks the same activity.
                    if (base.form.hasFieldWithApiCall() && base.getBaseActivity() != null) {
                        val activity: BaseActivity = base.getBaseActivity()
                        synchronized(activity) {
                            activity.handler.postDelayed(activity.pendingRunnable, 350L)
                        }
                    }
                } else if (state is CreateAddressState.FormError) {
                    // The progress indicator is hidden before the retry message is shown and the
                    // screen is closed by a back press.
                    base.hideActivityProgress()
                    val fragment = base as MyAccountCreateAddressFragment
                    Logger.info("RECEIVED GET_CREATE_ADDRESS_FORM_EVENT")
                    fragment.showFeedbackMessage(1, fragment.getString(R.string.error_please_try_again), null)
                    fragment.getBaseActivity().onBackPressed()
                }
            }
        }
    }
}
