package com.mobile.newFramework.objects.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.forms.PaymentMethodForm;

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

    public String getOrderNumber() {
        return orderNumber;
    }

    public PaymentMethodForm getPaymentMethodForm() {
        return paymentMethodForm;
    }
}
