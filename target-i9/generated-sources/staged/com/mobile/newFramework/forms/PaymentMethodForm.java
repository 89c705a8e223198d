package com.mobile.newFramework.forms;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The form that pays an order placed in the older checkout. An external payment posts this form
 * to the payment provider's page (its action) in a web view.
 */
public class PaymentMethodForm extends Form {

    private boolean externalPayment;

    public PaymentMethodForm() {
    }

    private PaymentMethodForm(Parcel in) {
        super(in);
        externalPayment = in.readByte() != 0;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        if (!super.initialize(jsonObject)) return false;
        JsonElement external = jsonObject.get("is_external");
        externalPayment = external != null && !external.isJsonNull() && external.getAsBoolean();
        return true;
    }

    public boolean isExternalPayment() {
        return externalPayment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (externalPayment ? 1 : 0));
    }

    public static final Creator<PaymentMethodForm> CREATOR = new Creator<PaymentMethodForm>() {
        @Override
        public PaymentMethodForm createFromParcel(Parcel in) {
            return new PaymentMethodForm(in);
        }

        @Override
        public PaymentMethodForm[] newArray(int size) {
            return new PaymentMethodForm[size];
        }
    };
}
