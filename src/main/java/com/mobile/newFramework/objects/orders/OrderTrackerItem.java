/*
 * Models one item in a tracked order. Gson fills the inherited ProductRegular fields plus
 * quantity, variation, delivery time, return data and a nested status, and initialize then copies
 * the status label and update time into flat fields that the getters read. The item also moves
 * between Android components as a Parcelable, where those flat status strings take the place of
 * the nested object. A checked-for-action flag sits beside the JSON data: it is parceled but never
 * deserialized.
 */
package com.mobile.newFramework.objects.orders;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.cart.CrossSellEntity;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;

import java.util.ArrayList;

public class OrderTrackerItem extends ProductRegular {


    /**
     * Gson target for the nested status JSON; only initialize reads its label and update time,
     * copying them onto the outer item.
     */
    public class Status {
        @Expose
        @SerializedName("updated_at")
        private String updateDate;

        @Expose
        @SerializedName("label")
        private String status;

        private Status() {
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateDate() {
            return updateDate;
        }
    }

    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("variation_name")
    private String variationName;

    @Expose
    @SerializedName("variation_value")
    private String variationValue;

    @Expose
    @SerializedName("status")
    private Status status;

    /**
     * Filled from delivery_time, or from delivery when only that key is present.
     */
    @Expose
    @SerializedName(value = "delivery_time", alternate = "delivery")
    private String deliveryTime;

    @Expose
    @SerializedName("returns")
    private ArrayList<OrderReturn> mOrderReturns;

    @Expose
    @SerializedName("cross_sell_entity")
    private CrossSellEntity mCrossSellEntity;

    /**
     * Transient, so Gson skips these three; the two strings stay null until initialize runs or a
     * parcel supplies them.
     */
    private transient String mStatus;
    private transient String mUpdateDate;
    private transient boolean isCheckedForAction;
    @Expose
    @SerializedName("return_action")
    private OrderReturnAction mOrderReturnAction;

    public OrderTrackerItem() {
    }

    @Nullable
    public CrossSellEntity getCrossSellEntity() {
        return mCrossSellEntity;
    }

    /**
     * Returns the same return action field as getOrderAction.
     */
    @Nullable
    public OrderReturnAction getDefaultOrderAction() {
        return mOrderReturnAction;
    }

    @Nullable
    public String getDeliveryTime() {
        return deliveryTime;
    }

    @Nullable
    public OrderReturnAction getOrderAction() {
        return mOrderReturnAction;
    }

    @Nullable
    public ArrayList<OrderReturn> getOrderReturns() {
        return mOrderReturns;
    }

    @Nullable
    public String getQuantity() {
        return quantity;
    }

    @Nullable
    public String getStatus() {
        return mStatus;
    }

    @Nullable
    public String getUpdateDate() {
        return mUpdateDate;
    }

    @Nullable
    public String getVariationName() {
        return variationName;
    }

    @Nullable
    public String getVariationValue() {
        return variationValue;
    }

    @Override
    public boolean initialize() {
        super.initialize();

        if (status != null) {
            mStatus = status.getStatus();
            mUpdateDate = status.getUpdateDate();
        }

        return true;
    }

    public boolean isCheckedForAction() {
        return isCheckedForAction;
    }

    public void setCheckedForAction(boolean isCheckedForAction) {
        this.isCheckedForAction = isCheckedForAction;
    }

    public void setmOrderReturnAction(OrderReturnAction defaultOrderAction) {
        this.mOrderReturnAction = defaultOrderAction;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.variationName);
        dest.writeString(this.variationValue);
        dest.writeString(this.quantity);
        dest.writeString(this.mStatus);
        dest.writeString(this.mUpdateDate);
        dest.writeByte(isCheckedForAction ? (byte) 1 : (byte) 0);
        // A presence byte keeps a null list apart from an empty one: 0 means null, and 1 is
        // followed by the list, so the reader restores null rather than an empty list.
        if (this.mOrderReturns == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.mOrderReturns);
        }
        dest.writeParcelable(mCrossSellEntity,0);
        dest.writeParcelable(this.mOrderReturnAction, 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so any field added there must be read here
     * at the same position.
     */
    private OrderTrackerItem(Parcel in) {
        super(in);
        this.deliveryTime = in.readString();
        this.variationName = in.readString();
        this.variationValue = in.readString();
        this.quantity = in.readString();
        this.mStatus = in.readString();
        this.mUpdateDate = in.readString();
        this.isCheckedForAction = in.readByte() != 0;
        byte orderReturnsExists = in.readByte();
        if (orderReturnsExists == (byte) 1) {
            this.mOrderReturns = new ArrayList<>();
            in.readList(this.mOrderReturns, OrderReturn.class.getClassLoader());
        } else {
            this.mOrderReturns = null;
        }
        this.mCrossSellEntity = in.readParcelable(CrossSellEntity.class.getClassLoader());
        this.mOrderReturnAction = in.readParcelable(OrderReturnAction.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderTrackerItem> CREATOR = new Creator<OrderTrackerItem>() {
        @Override
        public OrderTrackerItem createFromParcel(Parcel source) {
            return new OrderTrackerItem(source);
        }

        @Override
        public OrderTrackerItem[] newArray(int size) {
            return new OrderTrackerItem[size];
        }
    };

}
