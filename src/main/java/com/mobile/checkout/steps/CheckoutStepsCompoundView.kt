/*
 * Shows three checkout step labels (delivery, payment and summary) as a tab row and keeps their
 * state in line with the current checkout step. The constructor inflates the layout into this
 * view, wraps each label in a step-state object and routes label clicks to whatever StepListener
 * is set when the click happens. Callers move the row forward or back by calling one of the
 * highlight methods. Each one makes the view visible, enables the current step and every step
 * before it, disables later steps and selects only the current one.
 */
package com.mobile.checkout.steps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import checkoutsteps.DeliveryStepState
import checkoutsteps.PaymentStepState
import checkoutsteps.StepListener
import checkoutsteps.SummaryStepState

import com.mobile.view.databinding.CheckoutTabsBinding

import steptabs.StepView

class CheckoutStepsCompoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Fixed at construction in delivery, payment, summary order; the click wiring and highlight
     * methods dispatch on each element's type, not on its index.
     */
    val steps: Array<StepView>

    /**
     * Read inside each click handler, so it can be set or replaced after construction; while it is
     * null, label clicks do nothing.
     */
    var listener: StepListener? = null

    init {
        val binding = CheckoutTabsBinding.inflate(LayoutInflater.from(context), this, true)

        steps = arrayOf(
            DeliveryStepState(binding.deliveryLabel),
            PaymentStepState(binding.paymentLabel),
            SummaryStepState(binding.summaryLabel)
        )

        for (step in steps) {
            when (step) {
                is DeliveryStepState -> {
                    step.textView.setOnClickListener {
                        listener?.onDeliveryStepClick()
                    }
                }
                is PaymentStepState -> {
                    step.textView.setOnClickListener {
                        listener?.onPaymentStepClick()
                    }
                }
                is SummaryStepState -> {
                    step.textView.setOnClickListener {
                        listener?.onSummaryStepClick()
                    }
                }
            }
        }
    }

    /**
     * Delivery is the first step, so only its label is enabled and selected; payment and summary
     * are disabled so they cannot be tapped ahead of time.
     */
    fun highlightDelivery() {
        visibility = View.VISIBLE
        for (step in steps) {
            when (step) {
                is DeliveryStepState -> {
                    step.textView.isEnabled = true
                    step.textView.isSelected = true
                }
                is PaymentStepState -> {
                    step.textView.isEnabled = false
                    step.textView.isSelected = false
                }
                is SummaryStepState -> {
                    step.textView.isEnabled = false
                    step.textView.isSelected = false
                }
            }
        }
    }

    /**
     * Delivery stays enabled so the user can tap back to it, while summary stays disabled until it
     * is reached.
     */
    fun highlightPayment() {
        visibility = View.VISIBLE
        for (step in steps) {
            when (step) {
                is DeliveryStepState -> {
                    step.textView.isEnabled = true
                    step.textView.isSelected = false
                }
                is PaymentStepState -> {
                    step.textView.isEnabled = true
                    step.textView.isSelected = true
                }
                is SummaryStepState -> {
                    step.textView.isEnabled = false
                    step.textView.isSelected = false
                }
            }
        }
    }

    /**
     * At the last step all three labels are enabled, and only summary is selected.
     */
    fun highlightSummary() {
        visibility = View.VISIBLE
        for (step in steps) {
            when (step) {
                is DeliveryStepState -> {
                    step.textView.isEnabled = true
                    step.textView.isSelected = false
                }
                is PaymentStepState -> {
                    step.textView.isEnabled = true
                    step.textView.isSelected = false
                }
                is SummaryStepState -> {
                    step.textView.isEnabled = true
                    step.textView.isSelected = true
                }
            }
        }
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
