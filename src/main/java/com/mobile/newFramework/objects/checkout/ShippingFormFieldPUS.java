package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.JsonUtils;

import com.google.gson.JsonObject;
import com.mobile.newFramework.forms.FormField;

/**
 * A sub-form of the shipping step (for example the pickup station choice). Its "scenario" is the
 * value of the shipping method option it belongs to; ShippingForm attaches it to each field
 * offering that option.
 */
public class ShippingFormFieldPUS extends FormField {

    public String scenario;

    public ShippingFormFieldPUS() {
        super();
    }

    private ShippingFormFieldPUS(Parcel in) {
        super(in);
        scenario = in.readString();
    }

    @Override
    public boolean initialize(JsonObject json) {
        super.initialize(json);
        scenario = JsonUtils.getString(json, "scenario");
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(scenario);
    }

    public static final Parcelable.Creator<ShippingFormFieldPUS> CREATOR = new Parcelable.Creator<ShippingFormFieldPUS>() {
        @Override
        public ShippingFormFieldPUS createFromParcel(Parcel in) {
            return new ShippingFormFieldPUS(in);
        }

        @Override
        public ShippingFormFieldPUS[] newArray(int size) {
            return new ShippingFormFieldPUS[size];
        }
    };
}
