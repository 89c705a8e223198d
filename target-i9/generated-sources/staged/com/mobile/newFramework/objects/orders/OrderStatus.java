package com.mobile.newFramework.objects.orders;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.addresses.Address;

/**
 * Order summary read by Gson and passed between components as a Parcelable.
 */
public class OrderStatus implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("order_number")
    private String mId;

    @Expose
    @SerializedName("grand_total")
    private double mTotal;

    @Expose
    @SerializedName("creation_date")
    private String mDate;

    @Expose
    @SerializedName("delivered_date")
    private String mDeliveredDate;

    @Expose
    @SerializedName("is_delivered")
    private boolean isDelivered;

    @Expose
    @SerializedName("payment")
    private Payment mPayment;

    @Expose
    @SerializedName("shipping_address")
    private Address mShippingAddress;

    public OrderStatus() {
    }

    @Override
    public boolean initialize() {
        return false;
    }

    @Override
    public boolean initialize(JsonObject contentJSONObject) {
        return true;
    }

    public String getId() {
        return this.mId;
    }

    public String getDate() {
        return this.mDate;
    }

    public String getDeliveredDate() {
        return this.mDeliveredDate;
    }

    public void setDelivered(boolean isDelivered) {
        this.isDelivered = isDelivered;
    }

    public void setDeliveredDate(String deliveredDate) {
        this.mDeliveredDate = deliveredDate;
    }

    @VisibleForTesting
    public void setId(final String orderId) {
        mId = orderId;
    }

    public boolean isDelivered() {
        return this.isDelivered;
    }

    /**
     * Needs mPayment to be set, either by Gson from "payment" or by the Parcel constructor.
     */
    public String getPaymentName() {
        return mPayment.getPaymentName();
    }

    public String getPaymentType() {
        return mPayment.getPaymentType();
    }

    public Address getShippingAddress() {
        return mShippingAddress;
    }

    public double getTotal() {
        return this.mTotal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fields in this exact order, so a field added here
        // must be read there at the same position.
        dest.writeString(this.mId);
        dest.writeDouble(this.mTotal);
        dest.writeString(this.mDate);
        dest.writeString(this.mDeliveredDate);
        // The boolean is stored as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        dest.writeByte(this.isDelivered ? (byte) 1 : (byte) 0);
        // Payment is flattened to its name and type. A missing payment is written as two nulls.
        dest.writeString(this.mPayment != null ? this.mPayment.getPaymentName() : null);
        dest.writeString(this.mPayment != null ? this.mPayment.getPaymentType() : null);
        dest.writeValue(this.mShippingAddress);
    }

    private OrderStatus(Parcel in) {
        this.mId = in.readString();
        this.mTotal = in.readDouble();
        this.mDate = in.readString();
        this.mDeliveredDate = in.readString();
        this.isDelivered = in.readByte() != 0;
        // A Payment is always created here, so the payment getters do not throw after
        // unparcelling. If the source had no payment, they return null.
        mPayment = new Payment();
        this.mPayment.setPaymentName(in.readString());
        this.mPayment.setPaymentType(in.readString());
        // Address's class loader lets readValue rebuild the Address written by writeValue.
        this.mShippingAddress = (Address) in.readValue(Address.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderStatus> CREATOR = new Parcelable.Creator<OrderStatus>() {
        @Override
        public OrderStatus createFromParcel(Parcel source) {
            return new OrderStatus(source);
        }

        @Override
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };

    public class Payment {

        @Expose
        @SerializedName("label")
        private String mPaymentName;

        @Expose
        @SerializedName("type")
        private String mPaymentType;

        private Payment() {
        }

        public String getPaymentName() {
            return this.mPaymentName;
        }

        public String getPaymentType() {
            return this.mPaymentType;
        }

        public void setPaymentName(String paymentName) {
            this.mPaymentName = paymentName;
        }

        public void setPaymentType(String paymentType) {
            this.mPaymentType = paymentType;
        }
    }
}
