/*
 * Shows the address book step of checkout and relays its navigation. In onCreate the fragment gets
 * an AddressBookViewModel from the shared factory and sends the view model's navigation events and
 * warnings to observers tied to this fragment. It also links the activity-scoped
 * AddressBookActivityViewModel to that view model, so address changes made elsewhere in the
 * activity reach it. onCreateView binds the same view model to the layout, so onCreate must run
 * first. The navigator arrives through onNavReady and is cleared on detach.
 */
package com.mobile.checkout.addresses.addressbook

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
import app.checkout.addresses.FragmentObserver
import app.databinding.AddressBookBinding
import checkout.viewmodel.CheckoutViewModelFactory
import com.bririmex.sdk.BindingObserver
import com.bririmex.sdk.NavigationObserver
import com.mobile.checkout.addresses.AddressBookActivityViewModel
import com.mobile.tracking.FirebaseGrowTools
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.ui.state.AddressActionState

@Instrumented
class AddressBookFragment : Fragment(),
                            AddressBookScreen,
                            AddressActionState, TraceFieldInterface {

    /**
     * Ends the flow through the navigator when one is attached, and always reports no error state.
     */
    override fun onSessionChanged(): ErrorStateBindItem {
        stepListener?.finishWithSessionChanged()
        return ErrorStateBindItem.createNoError()
    }

    /**
     * Non-null only between onNavReady and onDetach; the safe call in onSessionChanged makes a
     * missing navigator a no-op.
     */
    var stepListener: AddressBookNavigator? = null

    override fun onNavReady(navigator: AddressBookNavigator?) {
        stepListener = navigator
    }

    /**
     * A cart change needs no action on this screen, so no error state is reported.
     */
    override fun onCartChanged(): ErrorStateBindItem = ErrorStateBindItem.createNoError()

    /**
     * Assigned at the end of onCreate and read in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressBookViewModel: AddressBookViewModel

    override fun _nr_setTrace(trace: Trace?) {
        // No per-instance trace is kept
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs screen setup as soon as a context is available, before onCreate.
        AddressBookScreen.ScreenSetup.setUp(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("AddressBookFragment")
        // retried until the trace method can be entered
        while (true) {
            try { TraceMachine.enterMethod(null, "AddressBookFragment#onCreate", null); break } catch (e: NoSuchFieldError) { }
        }
        super.onCreate(savedInstanceState)

        // Logs the addresses step view each time the fragment is created, recreation included.
        AppTracker.getInstance().checkoutStepView(AppTracker.getInstance().stepAddresses)

        val factory = CheckoutViewModelFactory.getInstance()
        // The fragment scope keeps this instance across configuration changes, and the binding in
        // onCreateView reuses it.
        val viewModel = ViewModelProvider(this, factory).get(AddressBookViewModel::class.java)

        // Both observers follow the fragment lifecycle, so LiveData delivers only while the
        // fragment is at least started.
        viewModel.navigationEvents.observe(this, NavigationObserver(this, 1))
        viewModel.eventWarnings.observe(this, BindingObserver(this, 1))

        // The activity is null only when the fragment is detached; the address-change link is then
        // skipped.
        activity?.let {
            val sharedFactory = CheckoutViewModelFactory.getInstance()
            // Scoped to the activity, so other screens in the same activity get this same instance
            // and its addressChangedEvent reaches this fragment's view model.
            val sharedViewModel = ViewModelProvider(it, sharedFactory).get(AddressBookActivityViewModel::class.java)

            sharedViewModel.addressChangedEvent.observe(this, FragmentObserver(viewModel, 0))
        }

        addressBookViewModel = viewModel
        TraceMachine.exitMethod()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val navFragmentBinding: AddressBookBinding
          // retried until the trace method can be entered
          while (true) {
              try {TraceMachine.enterMethod(null, "AddressBookFragment#onCreateView", null); break} catch (e: NoSuchFieldError){ }
          }
          navFragmentBinding = DataBindingUtil
            .inflate<AddressBookBinding>(inflater,
                                         R.layout.fragment_address_book,
                                         container,
                                         false)
        navFragmentBinding.apply {
            // One object serves as viewModel, dataModel and actionHandler.
            viewModel = addressBookViewModel
            dataModel = addressBookViewModel
            actionHandler = addressBookViewModel
            itemHandler = this@AddressBookFragment
            // Read once, when the view is inflated, so a changed flag only takes effect when the
            // view is recreated.
            showEmpty = FirebaseGrowTools.getInstance().enableAddButtonActionbar()
            fragment = this@AddressBookFragment
            // The view lifecycle stops binding updates when the view is destroyed, even while the
            // fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }

        TraceMachine.exitMethod()
        return navFragmentBinding.root
    }


    override fun onDetach() {
        super.onDetach()
        // Clearing the navigator makes later session changes do nothing.
        onNavReady(null)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
