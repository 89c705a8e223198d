/*
 * Drives navigation between checkout steps inside one activity by swapping delivery, payment and
 * summary fragments in a single container, keeping the steps widget highlight in sync, and
 * finishing or leaving the activity with results. Widget clicks, the static show methods and
 * navigateToStep all follow the same rule: if a fragment with the step's class-name tag already
 * exists, the back stack is popped back to it; otherwise the current fragment is replaced and the
 * transaction is added to the back stack. Construction registers both the widget listener and a
 * CheckoutBackStackListener, so both are active from then on.
 */
package app.checkout.nav

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.CrashReporter
import app.analytics.classLogD
import com.mobile.checkout.addresses.AddressBookActivity
import com.mobile.checkout.delivery.CheckoutDeliveryFragment
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.checkout.steps.CheckoutStepsCompoundView
import com.mobile.checkout.summary.CheckoutSummaryFragment
import com.mobile.newFramework.objects.cart.CartEntity
import com.zando.android.app.R
import app.fragments.addToBackStack
import kotlin.jvm.internal.Ref
import checkoutsteps.StepListener

/**
 * Управление переходами чекаута
 */
class CheckoutNavController constructor(
    val activity: FragmentActivity,
    val stepsView: CheckoutStepsCompoundView,
)
{
    /**
     * Every step fragment goes in this one container, and both the back stack listener and the
     * replace calls find the current step by this id.
     */
    val containerId: Int = R.id.contentFrame
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    /**
     * Each controller that is built adds its own back stack listener to the activity's fragment
     * manager.
     */
    init
    {
        // Подписываемся на события нажатий на виджет шагов чекаута
        stepsView.listener = object : StepListener
        {
            // Delivery and payment clicks reuse the static companion methods.
            override fun onDeliveryStepClick()
            {
                CheckoutNavController.showDeliveryStep(this@CheckoutNavController)
            }

            override fun onPaymentStepClick()
            {
                CheckoutNavController.showPaymentStep(this@CheckoutNavController)
            }

            override fun onSummaryStepClick()
            {
                // Same find-or-replace rule as the companion methods, written out here for the
                // summary step.
                val manager = fragmentManager
                val fragment = CheckoutSummaryFragment()
                val cid = containerId
                val tag = CheckoutSummaryFragment::class.java.name
                // Tags are fully qualified class names, so this lookup finds an existing fragment
                // of the summary class whatever instance it is.
                val found = manager.findFragmentByTag(tag)
                classLogD()
                if (found != null)
                {
                    // An existing step is reached by popping instead of adding a second copy. The
                    // entry with this name is popped too.
                    manager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                else
                {
                    // currentTag is null when the container is empty.
                    val current = manager.findFragmentById(cid)
                    val currentTag = current?.javaClass?.name
                    classLogD()
                    // commitAllowingStateLoss lets the step change go through even after the
                    // activity state is saved, but that change is lost if the state is later
                    // restored.
                    manager.beginTransaction().replace(cid, fragment, tag)
                        .addToBackStack(true, currentTag)
                        .commitAllowingStateLoss()
                }
            }
        }

        // Обновляем состояние виджета шагов при возврате по стеку фрагментов
        val backStackListener = CheckoutBackStackListener(Ref.IntRef(), fragmentManager, this)
        // The IntRef starts at 0, the depth the listener compares the first back stack change
        // against.
        fragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    companion object
    {
        /** Переход на шаг доставки */
        @JvmStatic
        fun showDeliveryStep(controller: CheckoutNavController)
        {
            val manager = controller.fragmentManager
            val fragment = CheckoutDeliveryFragment()
            val cid = controller.containerId
            val tag = CheckoutDeliveryFragment::class.java.name
            val found = manager.findFragmentByTag(tag)
            classLogD()
            if (found != null)
            {
                // An inclusive pop back to this name removes that entry and every entry above it.
                // If no entry carries the name, nothing is popped and the existing fragment stays
                // where it is.
                manager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            else
            {
                val current = manager.findFragmentById(cid)
                val currentTag = current?.javaClass?.name
                classLogD()
                manager.beginTransaction().replace(cid, fragment, tag)
                    .addToBackStack(true, currentTag)
                    .commitAllowingStateLoss()
            }
        }

        /** Переход на шаг оплаты */
        @JvmStatic
        fun showPaymentStep(controller: CheckoutNavController)
        {
            val manager = controller.fragmentManager
            val fragment = CheckoutPaymentFragment()
            val cid = controller.containerId
            val tag = CheckoutPaymentFragment::class.java.name
            val found = manager.findFragmentByTag(tag)
            classLogD()
            if (found != null)
            {
                // Same pop rule as the delivery step.
                manager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            else
            {
                // Replacing takes the current step's fragment out of the container; it comes back
                // when this transaction is popped.
                val current = manager.findFragmentById(cid)
                val currentTag = current?.javaClass?.name
                classLogD()
                manager.beginTransaction().replace(cid, fragment, tag)
                    .addToBackStack(true, currentTag)
                    .commitAllowingStateLoss()
            }
        }
    }

    // region [Navigation]
    /** Производит переход на экран адресной книги */
    @Suppress("DEPRECATION")
    fun openAddressBook(fromFragment: String)
    {
        // The start_fragment extra carries fromFragment as given, and the result comes back to the
        // activity's onActivityResult under request code 315.
        val intent = Intent(activity, AddressBookActivity::class.java)
        intent.putExtra("start_fragment", fromFragment)
        activity.startActivityForResult(intent, 315)
    }

    /**
     * Finishes checkout with result code CANCELED
     *
     * @param bundle results bundle
     */
    fun finishWithResult(bundle: Bundle?)
    {
        // Any extras in bundle are copied into the result intent; a null bundle gives an intent
        // with no extras.
        val intent = Intent()
        if (bundle != null)
        {
            intent.putExtras(bundle)
        }
        // The result code is RESULT_CANCELED whether or not a bundle was given.
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }

    /**
     * Finishes checkout with cart reload flag
     */
    fun finishWithSessionChanged()
    {
        val intent = Intent()
        // Only this extra tells this result apart from a plain cancel, since the code is still
        // RESULT_CANCELED.
        intent.putExtra("SessionChanged", true)
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }

    /**
     * Handles navigation between steps, supports arguments bundle for the next step fragment
     *
     * @param bundle arguments for next step
     * @param nextStepString string mark for new step
     */
    @Suppress("Deprecation")
    fun navigateToStep(bundle: Bundle?, nextStepString: String)
    {
        // createStep throws for a null or unknown mark, and nothing here catches it, so a bad
        // nextStepString propagates to the caller.
        when (val next = CheckoutStepFactory.createStep(nextStepString))
        {
            // CartChangedStep does not override equals, so this branch matches only the shared
            // instance that createStep returns for cart_changed; it finishes the activity as
            // cancelled with an empty intent.
            CheckoutStep.CartChangedStep.instance ->
            {
                activity.setResult(Activity.RESULT_CANCELED, Intent())
                activity.finish()
            }
            else ->
            {
                val manager = fragmentManager
                // Each non-singleton step builds a new fragment when it is constructed, so this is
                // a fresh instance on every call.
                val fragment = next.fragment
                val cid = containerId
                val tag = fragment.javaClass.name
                val found = manager.findFragmentByTag(tag)
                classLogD()
                // When the step already exists, the pop wins and bundle is not applied to
                // anything.
                if (found != null)
                {
                    manager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                else
                {
                    val current = manager.findFragmentById(cid)
                    val currentTag = current?.javaClass?.name
                    if (bundle != null)
                    {
                        // Arguments are set only on the fresh fragment before it is committed; a
                        // null bundle leaves it with none.
                        fragment.arguments = bundle
                    }
                    classLogD()
                    val addToTransaction = manager.beginTransaction().replace(cid, fragment, tag)
                    addToTransaction
                        .addToBackStack(true, currentTag)
                        .commitAllowingStateLoss()
                }
            }
        }
    }
    // endregion


    // region [Internals]
    /**
     * Opens the old checkout screen
     *
     * @param orderNumber order number for old checkout
     * @param entity cart items for old checkout
     */
    fun openOldCheckout(orderNumber: String, entity: CartEntity?)
    {
        val context = activity
        // The class is looked up by name at runtime; if the lookup fails, the exception is
        // reported and the value becomes null.
        val oldCheckoutClassName = try
        {
            Class.forName("com.mobile.jcheckout.oldCheckout.JCheckoutActivityOldCheckout")
        }
        catch (e: Exception)
        {
            CrashReporter.recordException(e)
            null
        }
        // With no class, the method returns here without starting anything or finishing the
        // activity.
        val oldCheckoutIntent = Intent(activity, oldCheckoutClassName ?: return)
        oldCheckoutIntent.putExtra("arg_data", orderNumber)
        oldCheckoutIntent.putExtra("cart_entity", entity)
        context.startActivity(oldCheckoutIntent)
        // The checkout activity finishes right after starting the old one, so pressing back does
        // not return to it.
        activity.finish()
    }
    // endregion


    // region [Steps Types]
    abstract class CheckoutStep<out T : Fragment>(
        val fragment: T,
    )
    {
        /**
         * The shared instance holds a plain Fragment that navigateToStep never shows; it only
         * marks the finish case.
         */
        class CartChangedStep : CheckoutStep<Fragment>(Fragment())
        {
            companion object
            {
                @JvmField
                val instance = CartChangedStep()
            }
        }

        /**
         * Each step object that is constructed creates a new fragment instance of its type.
         */
        internal class DeliveryStep : CheckoutStep<CheckoutDeliveryFragment>(CheckoutDeliveryFragment())
        internal class PaymentStep : CheckoutStep<CheckoutPaymentFragment>(CheckoutPaymentFragment())
        class SummaryStep : CheckoutStep<CheckoutSummaryFragment>(CheckoutSummaryFragment())
    }
    // endregion
}
