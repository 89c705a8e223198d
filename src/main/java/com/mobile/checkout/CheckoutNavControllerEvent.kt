/*
 * Each event packages one checkout navigation action as a lambda that runs later against a
 * CheckoutNavController handed to action. Constructor arguments are captured by that lambda, so an
 * event carries its data until someone invokes it. Most events delegate to controller methods. The
 * pick-up station and external payment events build an Intent with extras and start an activity
 * for a result, each with its own request code.
 */
package com.mobile.checkout

import android.content.Intent
import android.os.Bundle
import app.analytics.Logger2
import app.checkout.nav.CheckoutNavController
import app.cookies.DeepLinkHelper
import com.mobile.checkout.externalpayment.ExternalPaymentActivity
import com.mobile.newFramework.forms.PaymentMethodForm
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.objects.checkout.Region
import com.mobile.newFramework.objects.product.Recommendation
import com.mobile.view.checkout.selectpickupstation.RalreTixActivity

/**
 * The action is fixed when the event is built, and the singleton objects hold no other state, so
 * one instance can be reused.
 */
sealed class CheckoutNavControllerEvent(val action: (CheckoutNavController) -> Unit) {
    object GoToDelivery : CheckoutNavControllerEvent({ controller ->
        CheckoutNavController.showDeliveryStep(controller)
    })

    object GoToPayment : CheckoutNavControllerEvent({ controller ->
        CheckoutNavController.showPaymentStep(controller)
    })

    class GoToSuccess(orderNumber: String) : CheckoutNavControllerEvent({ controller ->
        controller.openOldCheckout(orderNumber, null)
    })

    /**
     * The string argument picks the address book entry point; the summary variant passes "finish"
     * instead.
     */
    object GoToAddresses : CheckoutNavControllerEvent({ controller ->
        controller.openAddressBook("delivery")
    })

    object GoToAddressFromSummary : CheckoutNavControllerEvent({ controller ->
        controller.openAddressBook("finish")
    })

    class GoToMap(url: String) : CheckoutNavControllerEvent({ controller ->
        DeepLinkHelper.openDeepLink(controller.activity, url)
    })

    /**
     * The controller takes the bundle first and the step name second, the reverse of this
     * constructor's order.
     */
    class GoToNextStep(nextStep: String, bundle: Bundle?) : CheckoutNavControllerEvent({ controller ->
        controller.navigateToStep(bundle, nextStep)
    })

    class GoToPickUpStations(city: City, region: Region) : CheckoutNavControllerEvent({ controller ->
        val requestCode = 314
        val intent = Intent(controller.activity, RalreTixActivity::class.java)
        Logger2.logStackTrace()
        val bundle = Bundle().apply {
            putParcelable("city", city)
            putParcelable("region", region)
        }
        // The result comes back to the controller's activity with request code 314.
        controller.activity.startActivityForResult(intent.putExtras(bundle), requestCode)
    })

    class GoToExternalPayment(form: PaymentMethodForm, orderNumber: String, recommendation: Recommendation?, entity: CartEntity?) : CheckoutNavControllerEvent({ controller ->
        val requestCode = 316
        val intent = Intent(controller.activity, ExternalPaymentActivity::class.java)
        val bundle = Bundle().apply {
            putParcelable("PAYMENT_METHOD", form)
            putString("ORDER_NUMBER", orderNumber)
            // recommendation and entity are nullable, so these extras may be stored as null.
            putParcelable("RECOMMENDATION", recommendation)
            putParcelable("CART_DATA", entity)
        }
        controller.activity.startActivityForResult(intent.putExtras(bundle), requestCode)
    })
}
