package com.mobile.newFramework.objects.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.forms.PaymentMethodForm;
import com.mobile.newFramework.objects.product.Recommendation;

/**
 * The answer to placing an order in the older checkout: the order number and, for a payment made
 * outside the app, the form that opens the payment page.
 */
public class CheckoutStepFinish extends CheckoutStepObject {

    @Expose
    @SerializedName("order_number")
    private String orderNumber;

    @Expose
    @SerializedName("payment_method_form")
    private PaymentMethodForm paymentMethodForm;

    /** How many orders the customer has placed, this one included (as text). */
    @Expose
    @SerializedName("orders_count")
    private String ordersCount;

    /** The products recommended with this order, handed on to the payment page and back. */
    @Expose
    @SerializedName("recommendation")
    private Recommendation recommendation;

    public String getOrderNumber() {
        return orderNumber;
    }

    public PaymentMethodForm getPaymentMethodForm() {
        return paymentMethodForm;
    }

    public String getOrdersCount() {
        return ordersCount;
    }

    public Recommendation getRecommendation() {
        return recommendation;
    }
}
