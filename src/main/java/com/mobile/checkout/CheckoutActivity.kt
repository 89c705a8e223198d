/*
 * Hosts the checkout steps. It binds its layout, creates a CheckoutNavController tied to the step
 * indicator and exposes it through CheckoutNavControllerProvider, and on a fresh start shows the
 * step named by the "NextStep" extra. Results arriving with request codes 314, 315 and 316 are
 * turned into CheckoutViewModel submit, dismiss and navigation events. The navigationEvent
 * observer set up in onCreate then finishes the activity, opens the payment step, or opens the old
 * checkout with the order number. onCreate also ends any live chat session, and warning messages
 * are routed to the toast-like view.
 */
package com.mobile.checkout

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.checkout.nav.CheckoutNavController
import app.checkout.nav.CheckoutNavControllerProvider
import app.checkout.nav.CheckoutStepFactory
import com.mobile.checkout.steps.CheckoutStepsCompoundView
import com.mobile.livechat.salesforce.LiveChatSalesForceProvider
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.product.Recommendation
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.CheckoutActivityBinding
import app.fragments.FragmentTransactionHelper
import app.analytics.CrashReporter
import app.analytics.Logger2
import checkout.viewmodel.CheckoutViewModel
import checkout.viewmodel.CheckoutViewModel.CheckoutEvent
import checkout.viewmodel.CheckoutViewModelFactory

class CheckoutActivity : BaseActivityMVVM(), CheckoutNavControllerProvider {

    /**
     * Created in onCreate before super.onCreate, so it is already set if anything during the base
     * onCreate calls getNavController. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutNavController: CheckoutNavController

    private lateinit var binding: CheckoutActivityBinding

    private lateinit var viewModel: CheckoutViewModel

    override fun getNavController(): CheckoutNavController {
        return checkoutNavController
    }

    /**
     * Result handling is checked in a fixed order. First comes RESULT_OK per request code, then a
     * cancelled result flagged CartChanged, then a cancelled result flagged SessionChanged, and
     * only then the per-code fallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                314 -> {
                    viewModel.submitEvent.value = Unit
                }
                315 -> {
                    // With no data or no "exit" extra, nothing happens. The value "0" likewise
                    // means no event and no navigation.
                    val stepIdentifier = data?.getStringExtra("exit") ?: return
                    if (stepIdentifier != "0") {
                        // "delivery" only submits, and "finish" submits and dismisses. Any other
                        // identifier skips both, yet every identifier except "0", "finish"
                        // included, is then passed to navigateToStep.
                        when (stepIdentifier) {
                            "delivery" -> {
                                viewModel.submitEvent.value = Unit
                            }
                            "finish" -> {
                                viewModel.submitEvent.value = Unit
                                viewModel.dismissEvent.value = Unit
                            }
                        }
                        getNavController().navigateToStep(null, stepIdentifier)
                    }
                }
                316 -> {
                    val orderNumber = data?.getStringExtra("order_number")!!
                    val recommendation: Recommendation? = data?.getParcelableExtra("recommended_products")
                    val cartEntity: CartEntity? = data?.getParcelableExtra("cart_entity")
                    // postValue delivers the event on the main thread later; the observer in
                    // onCreate turns it into openOldCheckout.
                    viewModel.navigationEvent.postValue(CheckoutEvent.OrderPlacedEvent(orderNumber, cartEntity))
                }
            }
        } else if (resultCode == RESULT_CANCELED && data?.getBooleanExtra("CartChanged", false) == true) {
            // This applies to every request code, and the returned extras are handed to the nav
            // controller's finish.
            getNavController().finishWithResult(data.extras)

        } else if (resultCode == RESULT_CANCELED && data?.getBooleanExtra("SessionChanged", false) == true) {
            getNavController().finishWithSessionChanged()
        } else {
            // Reached for result codes other than OK and CANCELED, or for CANCELED with neither
            // flag. So the CartChanged checks below can only match a result code other than these
            // two, since a cancelled CartChanged result was handled above.
            when (requestCode) {
                314 -> {
                    if (data?.getBooleanExtra("CartChanged", false) == true) {
                        // The caller receives RESULT_CANCELED with an empty Intent, not the extras
                        // returned here.
                        setResult(RESULT_CANCELED, Intent())
                        finish()
                    }
                }
                315 -> {
                    if (data?.getBooleanExtra("CartChanged", false) == true) {
                        setResult(RESULT_CANCELED, Intent())
                        finish()
                    }
                }
                316 -> {
                    // A non-OK result for 316 flagged ERROR_PAYMENT ends checkout through
                    // CancelEvent. Any other non-OK result moves on to the payment step.
                    if (data?.getBooleanExtra("ERROR_PAYMENT", false) == true) {
                        viewModel.navigationEvent.postValue(CheckoutEvent.CancelEvent)
                    } else {
                        viewModel.navigationEvent.postValue(CheckoutEvent.ProceedEvent)
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Bind the activity layout, failing on the first missing view
        val view = layoutInflater.inflate(R.layout.activity_checkout, null, false)
        val contentFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentFrame)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.contentFrame))
        val stepsView = ViewBindings.findChildViewById<CheckoutStepsCompoundView>(view, R.id.stepsViews)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.stepsViews))
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val toastView = ViewBindings.findChildViewById<CustomToastLikeView>(view, R.id.warning)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.warning))
        binding = CheckoutActivityBinding(view as LinearLayout, contentFrame, stepsView, toolbar, toastView)
        setContentView(binding.root)
        checkoutNavController = CheckoutNavController(this, binding.indicator)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        // The up button shows a close icon; onSupportNavigateUp finishes the activity.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
            setTitle(R.string.checkout_label)
            elevation = 0f
        }

        // ViewModelProvider keeps the same CheckoutViewModel across configuration changes of this
        // activity.
        viewModel = ViewModelProvider(
            this,
            CheckoutViewModelFactory.getInstance()
        ).get(CheckoutViewModel::class.java)

        // Skipped on recreation, where the fragment manager restores the existing steps itself.
        if (savedInstanceState == null) {
            // Show the requested first step, popping back to it if it is already on the back stack
            val navController = getNavController()
            // "delivery" is used when the extra is absent; nextStep is null only when the intent
            // carries no extras at all.
            val nextStep = intent?.extras?.getString("NextStep", "delivery")
            val step = CheckoutStepFactory.createStep(nextStep)
            val fragmentManager = navController.fragmentManager
            val nextFragment = step.fragment
            val containerId = navController.containerId
            // The class name serves as both the fragment tag and the back stack entry name, so the
            // lookup and the pop below use the same key.
            val nextFragmentName = nextFragment.javaClass.name
            val existingFragment = fragmentManager.findFragmentByTag(nextFragmentName)
            Logger2.log()
            if (existingFragment != null) {
                // The inclusive flag also removes the named entry, not just the entries above it.
                fragmentManager.popBackStackImmediate(nextFragmentName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } else {
                val currentFragmentName = fragmentManager.findFragmentById(containerId)?.javaClass?.name
                Logger2.log()
                val transaction = fragmentManager.beginTransaction().replace(containerId, nextFragment, nextFragmentName)
                FragmentTransactionHelper.addToBackStack(transaction, false, currentFragmentName).commitAllowingStateLoss()
            }
        }

        // Bound to this activity's lifecycle, so posted events are handled only while it is at
        // least started.
        viewModel.navigationEvent.observe(this, {
            when (it) {
                is CheckoutEvent.CancelEvent -> getNavController().activity.finish()
                is CheckoutEvent.ProceedEvent -> CheckoutNavController.showPaymentStep(getNavController())
                is CheckoutEvent.OrderPlacedEvent -> getNavController().openOldCheckout(it.orderNumber, it.cartEntity)
            }
        })

        // Any exception is recorded rather than thrown, so checkout still opens. A null client
        // skips the call.
        try {
            LiveChatSalesForceProvider.chatUIClient?.endChatSession()
            LiveChatSalesForceProvider.chatUIClient = null
        } catch (e: Exception) {
            CrashReporter.recordException(e)
        }
    }

    /**
     * Finishes with whatever result was last set, which is none unless a branch of
     * onActivityResult set one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * A null message is passed straight to the toast-like view.
     */
    override fun setWarningMessage(warningMessage: WarningMessage?) {
        binding.toast.showMessage(warningMessage)
    }

    companion object {
        const val defaultResult = 0
    }

}
