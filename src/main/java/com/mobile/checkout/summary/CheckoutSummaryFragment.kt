/*
 * Hosts the summary step of checkout by connecting a fragment-scoped summary view model and an
 * activity-scoped checkout view model to the layout and to navigation. onAttach binds the
 * navigation controller and fetches the shared view model, so that model exists before onCreate
 * observes its dismiss events. onCreate then creates the summary view model, subscribes the
 * observers and passes the fragment arguments on. onCreateView binds the inflated layout to both
 * the fragment and the summary view model. Cart and session changes are sent to the navigation
 * controller, and a successful result from a started activity triggers a reload.
 */
package com.mobile.checkout.summary

import delegates.autoCleared
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import androidx.databinding.DataBindingUtil
import app.databinding.CheckoutSummaryBinding as FragmentCheckoutSummaryBinding
import com.zando.android.app.R

import app.checkout.nav.CheckoutNavAware
import app.checkout.nav.CheckoutNavController

import app.checkout.listeners.NavigationObserver
import app.checkout.listeners.ResourceObserver

import app.tracking.PageTracker

import checkout.viewmodel.CheckoutViewModel
import checkout.viewmodel.CheckoutViewModelFactory

import com.mobile.utils.errorstate.ErrorStateBindItem
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

import app.ui.observers.NoOpResourceObserver


import app.ui.state.AddressActionState

@Instrumented
class CheckoutSummaryFragment : Fragment(), CheckoutNavAware, AddressActionState, TraceFieldInterface {
    var binding: FragmentCheckoutSummaryBinding by autoCleared()
    lateinit var viewModelSummary: CheckoutSummaryViewModel
    lateinit var viewModelActivity: CheckoutViewModel
    var listener: CheckoutNavController? = null
    /**
     * Backed by listener, so both names read and write the same controller.
     */
    override var navController: CheckoutNavController?
        get() = listener
        set(value) {
            listener = value
        }

    // Traces are not kept; TraceMachine is entered without one.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the controller once the fragment leaves its host, so later callbacks find it null
        // and skip navigation.
        navController = null
    }

    /**
     * Ends checkout with a null result and reports no error state back to the caller.
     */
    override fun onCartChanged(): ErrorStateBindItem {
        navController?.finishWithResult(null)
        return ErrorStateBindItem.createNoError()
    }

    override fun onSessionChanged(): ErrorStateBindItem {
        navController?.finishWithSessionChanged()
        return ErrorStateBindItem.createNoError()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The posted null only signals a reload; postValue also works when called off the main
            // thread.
            viewModelSummary.reloadTrigger.postValue(null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindNavController(context)
        // The cast throws if the host is not a FragmentActivity; because the model is scoped to
        // that activity, every request to the same provider gets the same instance.
        viewModelActivity = ViewModelProvider(context as FragmentActivity, CheckoutViewModelFactory.getInstance())
            .get(CheckoutViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("CheckoutSummaryFragment")
        TraceMachine.enterMethod(null, "CheckoutSummaryFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        viewModelSummary = ViewModelProvider(this, CheckoutViewModelFactory.getInstance())
            .get(CheckoutSummaryViewModel::class.java)
        // Observers are tied to the fragment's lifecycle, not the view's, so they stay subscribed
        // while the view is destroyed and recreated.
        viewModelSummary.navigationEvents.observe(this, NavigationObserver(this, 0))
        viewModelSummary.eventWarnings.observe(this, ResourceObserver(this, 0))
        viewModelSummary.voucherActionData.observe(this, NavigationObserver(this, 1))
        viewModelActivity.dismissEvent.observe(this, ResourceObserver(this, 1))
        viewModelSummary.trackingEvent.observe(this, NoOpResourceObserver())
        // Without arguments, bundleArgs keeps whatever value it already had.
        arguments?.let { viewModelSummary.bundleArgs = it }
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        TraceMachine.enterMethod(null, "CheckoutSummaryFragment#onCreateView", null)
        // The layout is not attached to the container here; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate<FragmentCheckoutSummaryBinding>(inflater, R.layout.fragment_checkout_summary, container, false).apply {
            fragment = this@CheckoutSummaryFragment
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewModelSummary
            presenter = viewModelSummary
            itemState = this@CheckoutSummaryFragment
            summaryHandler = viewModelSummary
        }
        val root = binding.root
        TraceMachine.exitMethod()
        return root
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested only on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            binding.rootLayout.requestFocus()
        }
        PageTracker.trackPage("Checkout", "Summary step", "Summary step")
    }

    companion object
}
