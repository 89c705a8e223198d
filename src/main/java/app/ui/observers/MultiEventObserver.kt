/*
 * One LiveData observer whose integer id picks both the host's type and the type of each emitted
 * value, and then updates that host's UI. Every cast is checked only at run time. Each branch
 * reads its value once and changes only its host: it navigates, sets a label, fills a spinner, or
 * drives the edit-address form through loading, errors, success and form building.
 */
package app.ui.observers

import android.text.SpannableString
import androidx.lifecycle.Observer
import app.address.EditAddressHost
import app.analytics.Logger2
import app.checkout.ui.ImageUtils
import com.mobile.checkout.CheckoutNavControllerEvent
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.utils.EventType
import com.mobile.products.gallery.ProductGalleryActivity
import com.mobile.repository.Resource
import com.mobile.view.addresses.editaddress.EditAddressState
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityFragment
import com.mobile.view.fragments.MyAccountEditAddressFragment
import com.zando.android.app.R

// One observer class shared by several screens; id selects which screen _host is
class MultiEventObserver<T>(
    val _host: T,
    val id: Int
) : Observer<Any?> {

    /**
     * id must match the host type: 0 CheckoutPaymentFragment, 1 ProductGalleryActivity, 2
     * SelectRalreTixRegionCityFragment, any other value EditAddressHost. A mismatch throws
     * ClassCastException here.
     */
    override fun onChanged(t: Any?) {
        when (id) {
            0 -> {
                val host = _host as CheckoutPaymentFragment
                // A non-null cast, so a null value fails here.
                val event = t as CheckoutNavControllerEvent
                val navController = host.navController
                // With no nav controller the event is dropped and not retried.
                if (navController != null) {
                    event.action.invoke(navController)
                }
            }

            1 -> {
                val host = _host as ProductGalleryActivity
                // A nullable cast, so a null value clears the label.
                val label = t as SpannableString?
                host.binding.label.text = label
            }

            2 -> {
                val host = _host as SelectRalreTixRegionCityFragment
                // A null resource or null data passes null to setItems.
                val res = t as Resource<*>?
                host.regionsSpinnerAdapter.setItems((res?.data as Regions?)?.regions)
            }

            else -> {
                val host = _host as EditAddressHost
                // A null state matches no branch and falls through to the empty else.
                when (val state = t as EditAddressState?) {
                    is EditAddressState.EditAddressLoading -> ImageUtils.setVisibilityAll(0, host.loadingView)
                    is EditAddressState.EditAddressError -> {
                        val code = state.errorCode
                        val fieldErrors = state.validateMessages
                        val message = state.validateMessage
                        // The error and failure branches also require the host to be a
                        // MyAccountEditAddressFragment.
                        val fragment = host as MyAccountEditAddressFragment
                        // Only errorCode 10 keeps the screen open. Field errors go to the form
                        // handler or, when there is none, the single message is shown as feedback.
                        // Every other code shows a generic retry message and goes back.
                        if (code == 10) {
                            val formHandler = fragment.formHandler
                            if (formHandler != null) {
                                formHandler.showErrors(fieldErrors)
                            } else {
                                fragment.showFeedback(1, message, EventType.EDIT_ADDRESS)
                            }
                            // Restores the content on both paths of code 10.
                            fragment.showContent()
                        } else {
                            Logger2.logError("RECEIVED GET_CITIES_EVENT: " + code)
                            fragment.showFeedback(1, fragment.getString(R.string.error_please_try_again), null)
                            fragment.requireBaseActivity().onBackPressed()
                        }
                    }
                    is EditAddressState.EditAddressSuccess -> {
                        host.showFeedback(2, host.getString(R.string.edit_address_success), null)
                        // After success the screen is left through onBackPressed.
                        host.requireBaseActivity().onBackPressed()
                    }
                    is EditAddressState.GetEditAddressFormSuccess -> {
                        val form = state.form
                        // editForm is stored even when it is null, but buildForm runs only for a
                        // non-null form.
                        host.editForm = form
                        if (form != null) {
                            host.buildForm(form)
                        }
                    }
                    is EditAddressState.EditAddressFailure -> {
                        // Loading is hidden before the error is shown and the screen is left.
                        host.hideLoading()
                        val fragment = host as MyAccountEditAddressFragment
                        Logger2.logError("RECEIVED GET_EDIT_ADDRESS_FORM_EVENT")
                        fragment.showFeedback(1, fragment.getString(R.string.error_please_try_again), null)
                        fragment.requireBaseActivity().onBackPressed()
                    }
                    else -> {}
                }
            }
        }
    }
}
