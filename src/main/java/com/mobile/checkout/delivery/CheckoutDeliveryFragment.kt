/*
 * Shows the checkout delivery step and links its view models to the host activity and the layout.
 * onAttach binds the navigation controller and gets the checkout view model, which is scoped to
 * the activity. onCreate then gets this fragment's own delivery view model and observes
 * navigation, warning, submit and tracking events. onAttach must run first, because onCreate reads
 * activityViewModel. onCreateView gives the view model and the fragment to the binding. Session or
 * cart changes end the flow through the navigation controller.
 */
package com.mobile.checkout.delivery

import delegates.autoCleared
import app.ui.state.AddressActionState
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.zando.android.app.R
import app.databinding.CheckoutDeliveryBinding
import app.checkout.listeners.CheckoutCartObserver
import app.checkout.listeners.DeliveryObserver
import app.checkout.listeners.NavigationObserver
import app.checkout.listeners.ResourceObserver
import app.checkout.nav.CheckoutNavAware
import app.checkout.nav.CheckoutNavController
import app.tracking.PageTracker
import checkout.viewmodel.CheckoutViewModel
import checkout.viewmodel.CheckoutViewModelFactory

/**
 * Fragment displaying the delivery options for the user to choose
 * from.
 *
 */
internal class CheckoutDeliveryFragment : Fragment(), CheckoutNavAware,
    AddressActionState {
    /**
     * Set in onCreate and read in onCreateView, so the lifecycle order keeps this lateinit from
     * being read before it is set.
     */
    lateinit var viewModel: CheckoutDeliveryViewModel
    /**
     * Taken from the activity's ViewModelStore, so every fragment of the same activity that asks
     * for this class gets the same instance.
     */
    private lateinit var activityViewModel: CheckoutViewModel
    private var binding: CheckoutDeliveryBinding by autoCleared()

    /**
     * Cleared in onDetach, so every use below goes through a safe call.
     */
    override var navController: CheckoutNavController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        bindNavController(context)

        // The cast throws a ClassCastException if the host is not a FragmentActivity.
        activityViewModel = ViewModelProvider(
            context as FragmentActivity,
            CheckoutViewModelFactory.getInstance()
        )
            .get(CheckoutViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so it survives configuration changes but is not shared with
        // sibling steps.
        viewModel = ViewModelProvider(this, CheckoutViewModelFactory.getInstance())
            .get(CheckoutDeliveryViewModel::class.java)
        // These observers use the fragment as lifecycle owner, not viewLifecycleOwner, so they
        // stay active until onDestroy, not just while the view exists.
        viewModel.navigationEvents.observe(this, NavigationObserver(this, 0))
        viewModel.eventWarnings.observe(
            this,
            ResourceObserver(this, 0)
        )
        // Needs activityViewModel, which onAttach has already set.
        activityViewModel.submitEvent.observe(
            this,
            DeliveryObserver(this, 0)
        )
        viewModel.trackingEvents.observe(this, CheckoutCartObserver())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        with(
            DataBindingUtil.inflate<CheckoutDeliveryBinding>(
                inflater, R.layout.fragment_checkout_delivery, container, false
            )
        ) {
            // The same view model instance fills three layout variables.
            includedViewModel = this@CheckoutDeliveryFragment.viewModel
            fragment = this@CheckoutDeliveryFragment
            this.viewModel = this@CheckoutDeliveryFragment.viewModel
            optionsViewModel = this@CheckoutDeliveryFragment.viewModel
            actionState = this@CheckoutDeliveryFragment
            // Ties binding expressions to the view lifecycle, so they stop updating once the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner

            // Stored before binding.root is read on the return line.
            binding = this
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        navController = null
    }

    override fun onResume() {
        super.onResume()
        // Only on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
            binding.hint.requestFocus()

        PageTracker.trackPage(
            "Checkout",
            "Shipping step",
            "Shipping step"
        )
    }

    /**
     * Returns a no-error item so no error state is shown. If no controller is bound, the flow
     * stays open.
     */
    override fun onSessionChanged(): ErrorStateBindItem {
        navController?.finishWithSessionChanged()
        return ErrorStateBindItem.createNoError()
    }

    override fun onCartChanged(): ErrorStateBindItem {
        // Closes the flow with a null result and no error state.
        navController?.finishWithResult(null)
        return ErrorStateBindItem.createNoError()
    }

    companion object
}
