/*
 * Runs the payment step of checkout as a fragment bound to a data-binding layout with a dynamic
 * form. It uses two view models. A fragment-scoped CheckoutPaymentViewModel drives the layout and
 * its events, and an activity-scoped CheckoutViewModel supplies the cancel event. Voucher results
 * arrive through showSuccessMessage and showErrorMessage, which save the form state into the view
 * model before reporting. Cart and session changes end the flow through the checkout navigation
 * controller.
 */
package com.mobile.checkout.payment

import delegates.autoCleared
import app.ui.state.AddressActionState
import android.content.ContentValues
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
import app.checkout.nav.CheckoutNavAware
import app.checkout.nav.CheckoutNavController
import com.bririmex.sdk.NavigationObserver
import com.mobile.repository.Resource
import com.mobile.utils.errorstate.ErrorStateBindItem
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import app.databinding.CheckoutPaymentBinding
import app.observers.FragmentObserver
import app.ui.observers.EditAddressView
import app.ui.observers.KeyboardHideObserver
import app.checkout.listeners.NavigationObserver as CheckoutNavigationObserver
import app.ui.observers.NoOpResourceObserver
import app.checkout.listeners.ResourceObserver
import app.tracking.PageTracker
import checkout.viewmodel.CheckoutViewModel
import checkout.viewmodel.CheckoutViewModelFactory

internal class CheckoutPaymentFragment : Fragment(), CheckoutNavAware, EditAddressView, AddressActionState {

    override fun updateFormValues(contentValues: ContentValues) {
        viewModel.updateFormValues(contentValues)
    }

    private var binding: CheckoutPaymentBinding by autoCleared()

    /** The binding of the view that is shown; only while the view exists. */
    fun requireBinding(): CheckoutPaymentBinding = binding

    override var navController: CheckoutNavController? = null

    /** View model scoped to the host activity */
    lateinit var viewModelActivity: CheckoutViewModel
    lateinit var viewModel: CheckoutPaymentViewModel

    /** {@inheritDoc} */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.bindNavController(context)

        // The view model is scoped to the host activity, so screens hosted there that use the same
        // factory share this instance. The cast requires the host to be a FragmentActivity.
        viewModelActivity = ViewModelProvider((context as FragmentActivity), CheckoutViewModelFactory.getInstance())
            .get(CheckoutViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts here, and each enterMethod in this class is closed by exitMethod before
        // its method returns.
        TraceMachine.startTracing("CheckoutPaymentFragment")
        TraceMachine.enterMethod(null, "CheckoutPaymentFragment#onCreate", null)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, CheckoutViewModelFactory.getInstance())
                .get(CheckoutPaymentViewModel::class.java)

        TraceMachine.exitMethod()
    }

    /** {@inheritDoc} */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceMachine.enterMethod(null, "CheckoutPaymentFragment#onCreateView", null)
        // The layout gets this fragment as payment method, fragment and action state, and the view
        // model as both view model and loading state. Setting the view lifecycle owner lets bound
        // LiveData refresh the views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_payment, container, false)
        binding.apply {
            paymentMethod = this@CheckoutPaymentFragment
            fragment = this@CheckoutPaymentFragment
            viewModel = this@CheckoutPaymentFragment.viewModel
            loadingState = this@CheckoutPaymentFragment.viewModel
            actionState = this@CheckoutPaymentFragment
            setFormGroup(dynamicForm)
            lifecycleOwner = viewLifecycleOwner
        }
        TraceMachine.exitMethod()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        navController = null
    }

    /** {@inheritDoc} */
    override fun onResume() {
        super.onResume()
        // Focus is requested on the form container only on Android 8.0, API 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            binding.formContainer.requestFocus()
        }
        PageTracker.trackPage(
            "Checkout",
            "Payment step",
            "Payment step"
        )
    }

    /** {@inheritDoc} */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments reach the view model before any observer below is registered.
        arguments?.let { viewModel.bundle = it }

        // All observers are bound to viewLifecycleOwner, so they stop receiving events once the
        // view is destroyed and are registered again if the view is recreated.
        viewModel.navigationEvents.observe(viewLifecycleOwner, CheckoutNavigationObserver(this, 0))
        viewModel.eventWarnings.observe(viewLifecycleOwner, ResourceObserver(this, 0))
        viewModel.voucherAdded.observe(viewLifecycleOwner, KeyboardHideObserver(view, this))
        viewModel.voucherRemoved.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.events.observe(viewLifecycleOwner, NoOpResourceObserver())
        viewModel.cartResource.observe(viewLifecycleOwner, NoOpResourceObserver())
        viewModelActivity.cancelEvent.observe(viewLifecycleOwner, NavigationObserver(this, 2))
    }

    /** {@inheritDoc} */
    override fun showSuccessMessage() {
        // The form state is posted rather than set, so observers receive it on a later main-thread
        // pass. With no dynamic form, only the success message is shown.
        val formGroup = binding.dynamicForm?.dynamicForm
        formGroup?.let { group ->
            val bundle = Bundle()
            group.saveState(bundle)
            viewModel.dynamicFormState.postValue(bundle)
        }
        viewModel.showSuccessMessage()
    }
    override fun showErrorMessage(errorReason: String) {
        // An empty reason shows a generic voucher error through the host activity's warning
        // message and leaves the form state untouched. If there is no activity, nothing is shown.
        if (errorReason.isEmpty()) {
            (activity as BaseActivityMVVM?)?.apply {
                setWarningMessage(
                    Resource<Void>(
                        Resource.Status.ERROR, null, null, null, null, null,
                        R.string.voucher_error_message, false
                    )
                )
            }
            return
        }
        binding.dynamicForm?.dynamicForm?.let { formGroup ->
            val bundle = Bundle()
            formGroup.saveState(bundle)
            viewModel.dynamicFormState.postValue(bundle)
        }
        viewModel.showErrorMessage(errorReason)
    }

    override fun onCartChanged(): ErrorStateBindItem {
        // A cart change closes checkout with a null result, and the returned item reports no
        // error. If the fragment is detached, the navigation call does nothing.
        navController?.finishWithResult(null)
        return ErrorStateBindItem.createNoError()
    }

    override fun onSessionChanged(): ErrorStateBindItem {
        navController?.finishWithSessionChanged()
        return ErrorStateBindItem.createNoError()
    }
}
