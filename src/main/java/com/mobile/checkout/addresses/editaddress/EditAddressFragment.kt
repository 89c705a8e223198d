/*
 * Screen for editing one saved address during checkout. onCreate needs an arguments bundle and
 * takes the address id from it. It then asks the shared view model for the edit form and observes
 * the model's navigation, warning and success events. onCreateView binds that same view model to
 * the layout, so onCreate must have run first. The navigator arrives through onNavReady and is
 * cleared on detach.
 */
package com.mobile.checkout.addresses.editaddress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.EditAddressBinding
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import checkout.viewmodel.CheckoutViewModelFactory
import app.checkout.ui.KeyboardUtils
import app.addressbook.AddressBookNavigator
import app.addressbook.AddressBookScreen
import app.observers4.StateObserver
import app.observers4.SelectionObserver
import app.observers4.SummaryStateObserver
import app.ui.state.AddressActionState

@Instrumented
class EditAddressFragment : Fragment(), AddressBookScreen, AddressActionState, TraceFieldInterface {
    /**
     * Null before setup and after detach, so calls made through it are skipped then.
     */
    var listener: AddressBookNavigator? = null

    private lateinit var editAddressViewModel: EditAddressViewModel

    companion object {
        private const val defaultIndex = 0
    }

    override fun onNavReady(navigator: AddressBookNavigator?) {
        listener = navigator
    }

    /**
     * Hands the session change to the navigator, then reports no error state.
     */
    override fun onSessionChanged(): ErrorStateBindItem {
        listener?.finishWithSessionChanged()
        return ErrorStateBindItem.createNoError()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AddressBookScreen.setUp(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("EditAddressFragment")
        TraceMachine.enterMethod(null, "EditAddressFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        AppTracker.instance.checkoutStepView(AppTracker.instance.stepAddresses)
        val bundle = arguments

        // Without arguments there is no address to edit; the trace method is closed before
        // throwing so tracing stays balanced.
        if (bundle == null) {
            val e = Exception("Edit address started without address ID")
            TraceMachine.exitMethod()
            throw e
        } else {
            val viewModel = ViewModelProvider(
                this,
                CheckoutViewModelFactory.getInstance()
            ).get<EditAddressViewModel>(EditAddressViewModel::class.java)

            // Bundle.getInt returns 0 when address_id is missing, so the request then carries the
            // id "0".
            val options: MutableMap<String, String> = mutableMapOf(
                "id" to
                        bundle
                            .getInt("address_id").toString()
            )

            viewModel.getEditAddressForm(options)

            viewModel.navigationEvents.observe(this, SelectionObserver(this, 0))

            viewModel.eventWarnings.observe(this, StateObserver(this, 0))

            // The success observer needs the host activity, so it is registered only while one is
            // attached.
            this.activity?.also {
                viewModel.editSuccess.observe(this, SummaryStateObserver(it, 0))
            }

            editAddressViewModel = viewModel
        }
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        TraceMachine.enterMethod(null, "EditAddressFragment#onCreateView", null)
        val editAddressBinding: EditAddressBinding =
            EditAddressBinding.inflate(inflater, container, false)

        // Relies on the view model set in onCreate; the lateinit property throws if it was never
        // set.
        editAddressViewModel.also { editAddressBinding.viewModel = it }

        editAddressBinding.formHandler = editAddressViewModel

        editAddressBinding.presenter = editAddressViewModel
        editAddressBinding.fragment = this
        editAddressBinding.itemState = this

        // Stays null when there are no arguments, and false when the flag is absent.
        editAddressBinding.loading = arguments?.getBoolean("address_valid", false)
        // Ties LiveData in the binding to the view lifecycle rather than to the fragment's.
        editAddressBinding.lifecycleOwner = viewLifecycleOwner
        return editAddressBinding.root.also {
            TraceMachine.exitMethod()
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard while the view and its window token still exist, before super tears
        // the view down.
        view?.also {
            KeyboardUtils.hideKeyboard(activity, it.windowToken)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the navigator so a detached fragment no longer calls into it.
        onNavReady(null)
    }

    override fun onCartChanged(): ErrorStateBindItem {
        return ErrorStateBindItem.createNoError()
    }

    // Required by TraceFieldInterface; no trace is kept here
    override fun _nr_setTrace(trace: Trace?) {}

}
