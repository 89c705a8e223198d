/*
 * Shows a form that asks to notify the user when a product is back in stock. It starts from a
 * StockReminderView passed in its arguments and sends user input to a shared view model as
 * actions. Button taps and text edits become SubmitStockReminder and UpdateForm, both carrying the
 * current name and email, and taps in the variations list become ToggleSimpleProduct. Each
 * FormState rebuilds the variations list, refills both fields and toggles the loading look. Events
 * either finish the host activity with a result message, pass a warning to the host activity, or
 * mark form fields with errors.
 */
package com.mobile.stockreminder

import delegates.autoCleared
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mobile.stockreminder.adapter.StockReminderVariationsAdapter
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import databinding.FragmentStockReminderBinding
import mvi.MviViewModel
import mvi.ViewModelFactory

@Instrumented
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class StockReminderFragment :
    Fragment(),
    StockReminderVariationsAdapter.OnProductSelectedListener,
    TextWatcher,
    TraceFieldInterface {

    companion object

    /**
     * Built on first access, which is in onViewCreated, and ViewModelProvider hands back the same
     * StockReminderViewModel for this fragment across configuration changes.
     */
    val viewModel: MviViewModel<StockReminderState, StockReminderAction, StockReminderEvent> by lazy {
        // The factory is shared and created only once
        val factory = ViewModelFactory.instance ?: synchronized(ViewModelFactory::class.java) {
            // The second null check inside the lock covers a thread that created the factory while
            // this one was waiting.
            ViewModelFactory.instance ?: ViewModelFactory().also { ViewModelFactory.instance = it }
        }
        ViewModelProvider(this, factory).get(StockReminderViewModel::class.java)
    }
    /**
     * Assigned in onCreateView and read by every view callback below, and the private setter means
     * only this fragment replaces it.
     */
    var binding by autoCleared<FragmentStockReminderBinding>()
        private set

    // The trace instance is not kept
    override fun _nr_setTrace(trace: Trace?) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Retried until the trace machine accepts the call
        while (true) {
            try {
                // Only NoSuchFieldError is swallowed by the retry, and any other throwable leaves
                // onCreateView.
                TraceMachine.enterMethod(null, "StockReminderFragment#onCreateView", null)
                break
            } catch (e: NoSuchFieldError) {
            }
        }

        binding = FragmentStockReminderBinding.inflate(inflater, container, false)

        return binding.root.also {
            // Closes the trace opened above once the root view is ready to return.
            TraceMachine.exitMethod()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set screen title
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.notify_me_when_available)

        // With no arguments or no parcel under this key, InitPage is never dispatched.
        val stockReminderView = arguments?.getParcelable<StockReminderView>("com.mobile.view.stockReminderView")
        stockReminderView?.also { viewModel.dispatch(StockReminderAction.InitPage(it)) }

        binding.btStockReminder.setOnClickListener {
            // Field text is read at tap time, and a missing EditText or text becomes an empty
            // string, so the action always gets two strings.
            viewModel.dispatch(
                StockReminderAction.SubmitStockReminder(
                    binding.tilStockReminderName.editText?.text?.toString() ?: "",
                    binding.tilStockReminderEmail.editText?.text?.toString() ?: ""
                )
            )
        }

        viewModel.state.observe(viewLifecycleOwner, Observer {
            // Only FormState is handled here, and other state types leave the screen as it is.
            if (it is StockReminderState.FormState) {
                val product = it.stockReminderView
                // A null product also shows the variations block, with an empty list and no label,
                // so the block is hidden only for a known product without variations.
                if (product == null || product.hasVariations) {
                    binding.clSimplesBlockHolder.isVisible = true
                    binding.tvVariationsName.text = product?.variationName

                    // The layout manager and adapter are rebuilt on every FormState, so the list
                    // always shows the selection held in the latest state.
                    binding.rvVariations.setHasFixedSize(true)
                    val layoutManager =
                        FlexboxLayoutManager(context).apply {
                            flexDirection = FlexDirection.ROW
                            justifyContent = JustifyContent.FLEX_START
                        }
                    binding.rvVariations.layoutManager = layoutManager
                    // For a product with variations this is the first simple product marked
                    // selected, or null if none is marked.
                    val selectedSimpleProduct = product?.getSelectedSimpleProduct()
                    val stockReminderSimpleProductList = product?.simpleProducts ?: emptyList()

                    val adapter = StockReminderVariationsAdapter(
                        stockReminderSimpleProductList,
                        selectedSimpleProduct,
                        this
                    )
                    binding.rvVariations.adapter = adapter
                } else {
                    binding.clSimplesBlockHolder.isVisible = false
                }

                // Both fields are disabled while isLoading is true and enabled again when it turns
                // false.
                binding.tilStockReminderName.isEnabled = it.isLoading.not()
                binding.tilStockReminderEmail.isEnabled = it.isLoading.not()
                // Each emission overwrites the field text with the product's stored name and
                // email, and a null product clears both fields.
                binding.tilStockReminderName.editText?.setText(product?.name)
                binding.tilStockReminderEmail.editText?.setText(product?.email)

                binding.pbStockReminder.isVisible = it.isLoading
                // Starting a load clears earlier validation messages, and INVISIBLE keeps the SKU
                // error's space in the layout.
                if (it.isLoading) {
                    binding.tilStockReminderName.error = null
                    binding.tilStockReminderEmail.error = null
                    binding.tvUnselectedSkuError.visibility = View.INVISIBLE
                }
            }
        })

        viewModel.getEvents().observe(viewLifecycleOwner, Observer {
            when (it) {
                is StockReminderEvent.SuccessEvent -> {
                    // The response message goes back to the caller as an extra on a RESULT_OK
                    // result, and then the activity closes.
                    activity?.also { activity ->
                        activity.setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("com.mobile.view.stockReminderWarningMessage", it.res.message)
                            }
                        )
                    }
                    activity?.finish()
                }
                is StockReminderEvent.ErrorEvent ->
                    (activity as BaseActivityMVVM).setWarningMessage(it.res)
                is StockReminderEvent.ErrorForm -> {
                    // Each field's error is recomputed from this event's set, so a type missing
                    // from the set clears that field's message.
                    val errors = it.types
                    binding.tilStockReminderName.error =
                        if (errors.contains(StockReminderEvent.ErrorForm.ErrorType.NameError)) {
                            getString(R.string.required_field)
                        } else {
                            null
                        }
                    // EmailError shows required_field when the email text is blank and
                    // error_invalid_email otherwise, so the set {EmailError} with the text "a@"
                    // gives the invalid-email message.
                    val message = if (errors.contains(StockReminderEvent.ErrorForm.ErrorType.EmailError) &&
                        binding.tilStockReminderEmail.editText?.text.isNullOrBlank()
                    ) {
                        getString(R.string.required_field)
                    } else if (errors.contains(StockReminderEvent.ErrorForm.ErrorType.EmailError)) {
                        getString(R.string.error_invalid_email)
                    } else {
                        null
                    }
                    binding.tilStockReminderEmail.error = message
                    // UnknownError is the only type that shows tvUnselectedSkuError, and every
                    // other ErrorForm hides it.
                    if (errors.contains(StockReminderEvent.ErrorForm.ErrorType.UnknownError)) {
                        binding.tvUnselectedSkuError.visibility = View.VISIBLE
                    } else {
                        binding.tvUnselectedSkuError.visibility = View.INVISIBLE
                    }
                }
            }
        })

        // The fragment is the TextWatcher for both fields, so an edit in either one dispatches a
        // single UpdateForm with both values.
        binding.tvStockReminderName.addTextChangedListener(this)
        binding.tvStockReminderEmail.addTextChangedListener(this)
    }

    override fun onProductSelected(product: StockReminderSimpleProductView) {
        // The new selection only appears after the view model emits a FormState and the list is
        // rebuilt.
        product?.also { viewModel.dispatch(StockReminderAction.ToggleSimpleProduct(it)) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The changed Editable is ignored and both fields are read again, so the action always
        // carries the whole current form.
        viewModel.dispatch(
            StockReminderAction.UpdateForm(
                binding.tvStockReminderName.text?.toString() ?: "",
                binding.tvStockReminderEmail.text?.toString() ?: ""
            )
        )
    }
}
