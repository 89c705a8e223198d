/*
 * Holds the customer returned by the checkout login step and, when present, a quick rating, filled
 * either by Gson through the serialized names or by initialize(JsonObject), and carried between
 * Android components as a Parcelable. The constructor that reads a Parcel must read the fields in
 * the same order that writeToParcel writes them: customer first, then quick rating.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.customer.Customer;
import com.mobile.newFramework.objects.ratings.QuickRating;

public class CheckoutStepLogin implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("customer_entity")
    private Customer customer;

    @Nullable
    @Expose
    @SerializedName("quick_review")
    private QuickRating quickRating;

    public static final Parcelable.Creator<CheckoutStepLogin> CREATOR = new Parcelable.Creator<CheckoutStepLogin>() {

        @Override
        public CheckoutStepLogin createFromParcel(Parcel source) {
            return new CheckoutStepLogin(source);
        }

        @Override
        public CheckoutStepLogin[] newArray(int size) {
            return new CheckoutStepLogin[size];
        }
    };

    public CheckoutStepLogin() {
        super();
    }

    /**
     * Reads the customer and then the quick rating, matching writeToParcel; swapping the order
     * would give each field the other's data.
     */
    private CheckoutStepLogin(Parcel in) {
        super();
        customer = in.readParcelable(Customer.class.getClassLoader());
        quickRating = in.readParcelable(QuickRating.class.getClassLoader());
    }

    @Override
    public boolean initialize() {
        // The customer is initialized only when it is set, because Gson or the parcel can leave it
        // null.
        if (customer != null) {
            customer.initialize();
        }
        return true;
    }

    @Override
    public boolean initialize(JsonObject obj) {
        customer = new Gson().fromJson(obj.getAsJsonObject("customer_entity"), Customer.class);

        // The quick review key is optional, so when the response has no "quick_review" entry,
        // quickRating is left as it was.
        if(obj.has("quick_review")){
            quickRating = new Gson().fromJson(obj.getAsJsonObject("quick_review"), QuickRating.class);
            quickRating.initialize(obj);
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(quickRating, flags);
    }

    public Customer getCustomer() {
        return customer;
    }

    public QuickRating getQuickRating() {
        return quickRating;
    }
}
