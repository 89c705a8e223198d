/*
 * Runs the create-address screen. onCreate gets CreateAddressViewModel from the checkout factory
 * and attaches observers to its navigation, warning and success event streams. onCreateView then
 * inflates a data-bound layout that hands the same ViewModel to several binding variables.
 * onNavReady stores the address-book navigator, and onDetach clears it; session changes finish
 * through that navigator, and cart changes only return a no-error item.
 */
package com.mobile.checkout.addresses.addaddress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.addressbook.AddressBookNavigator
import app.addressbook.AddressBookScreen
import app.ui.state.AddressActionState
import app.databinding.CreateAddressBinding
import app.checkout.ui.KeyboardUtils
import app.observers.FragmentObserver
import app.observers.ResourceObserver
import app.observers.ViewObserver
import checkout.viewmodel.CheckoutViewModelFactory
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R

@Instrumented
class CreateAddressFragment :
    Fragment(),
    AddressBookScreen,
    AddressActionState,
    TraceFieldInterface {
    /**
     * This tells the attached navigator, if any, to finish with a session change.
     * The returned item always shows no error.
     */
    override fun onSessionChanged(): ErrorStateBindItem {
        errorStateListener?.finishWithSessionChanged()
        return ErrorStateBindItem.createNoError()
    }

    /**
     * Null until onNavReady supplies a navigator and set back to null in onDetach, so every use
     * goes through a safe call.
     */
    private var errorStateListener: AddressBookNavigator? = null

    /** The attached address-book navigator, which the navigation events run on. */
    val navController: AddressBookNavigator? get() = errorStateListener

    /**
     * Assigned in onCreate. onCreateView reads it, which works only because the fragment lifecycle
     * runs onCreate first.
     */
    lateinit var createAddressViewModel: CreateAddressViewModel

    override fun onCartChanged(): ErrorStateBindItem = ErrorStateBindItem.createNoError()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onNavReady(navigator: AddressBookNavigator?) {
        errorStateListener = navigator
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registers this screen with the context once the superclass has attached the fragment.
        AddressBookScreen.setUp(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every enterMethod in this class is matched by exitMethod before the method returns, so
        // the trace stack stays balanced.
        TraceMachine.startTracing("CreateAddressFragment")
        TraceMachine.enterMethod(null, "CreateAddressFragment#onCreate", null)
        super.onCreate(savedInstanceState)

        // Reports an addresses checkout step view on every onCreate, including after the fragment
        // is recreated.
        AppTracker.getInstance().checkoutStepView(AppTracker.getInstance().stepAddresses)

        // Scoped to this fragment, so a recreated fragment gets back the same instance, and that
        // instance does not load its form again.
        val viewModel: CreateAddressViewModel = ViewModelProvider(this, CheckoutViewModelFactory.getInstance())
            .get(CreateAddressViewModel::class.java)
        viewModel.navigationEvents.observe(this, FragmentObserver(this, 0))
        viewModel.eventWarnings.observe(this, ResourceObserver(this, 0))

        createAddressViewModel = viewModel
        // createdSuccess gets an observer only when an activity is attached; otherwise its events
        // go unobserved.
        activity?.let { act ->
            createAddressViewModel.createdSuccess.observe(this, ViewObserver(act, 0))
        }
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        TraceMachine.enterMethod(null, "CreateAddressFragment#onCreateView", null)
        val dataBinding: CreateAddressBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.create_address_fragment,
            container,
            false
        )

        // The one ViewModel fills three separate binding variables, so the layout's picker, form
        // and general bindings all share its state.
        dataBinding.addressPickerState = createAddressViewModel
        dataBinding.addressFormData = createAddressViewModel
        dataBinding.viewModel = createAddressViewModel
        dataBinding.addressActionState = this
        dataBinding.fragment = this

        // Ties LiveData updates in the layout to the view lifecycle rather than the fragment
        // lifecycle.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        TraceMachine.exitMethod()
        return dataBinding.root
    }

    override fun onDestroyView() {
        // The keyboard is hidden using the view's window token, so it has to happen before
        // super.onDestroyView tears the view down.
        view?.let {
            KeyboardUtils.hideKeyboard(
                activity,
                it.windowToken
            )
        }

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Clears the stored navigator so that later calls such as onSessionChanged do nothing once
        // the fragment is detached.
        onNavReady(null)
    }

    // Required by TraceFieldInterface; no trace is kept here
    override fun _nr_setTrace(trace: Trace?) {}
}
