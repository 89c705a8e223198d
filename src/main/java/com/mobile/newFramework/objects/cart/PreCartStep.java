/*
 * Extends ProductRegular with the chosen simple SKU and the cross-sell offer for a pre-cart step.
 * Both initialize overloads report success, and parcelling appends simpleSku and the nested offer
 * after whatever ProductRegular writes.
 */
package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;

public class PreCartStep extends ProductRegular {

    @Expose
    @SerializedName("simple_sku")
    private String simpleSku;

    @SerializedName("cross_sell_entity")
    private PreCartCrossSellEntity crossSellEntity;

    @VisibleForTesting
    public PreCartStep() {
    }

    /**
     * Ignores the JSON object and always returns true; nothing is read from it here.
     */
    @Override
    public boolean initialize(final JsonObject mainObject) {
        return true;
    }

    public PreCartCrossSellEntity getCrossSellEntity() {
        return crossSellEntity;
    }

    /**
     * Runs the parent initialization but discards its result, returning true regardless.
     */
    @Override
    public boolean initialize() {
        super.initialize();
        return true;
    }

    @VisibleForTesting
    public void setCrossSellEntity(final PreCartCrossSellEntity crossSellEntity) {
        this.crossSellEntity = crossSellEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.simpleSku);
        // writeParcelable records the concrete class name before the contents, so the reader can
        // rebuild a PreCartCrossSellEntity. A null offer is written as null and read back as null.
        dest.writeParcelable(this.crossSellEntity, flags);
    }

    private PreCartStep(final Parcel in) {
        super(in);
        this.simpleSku = in.readString();
        // The class loader lets Parcel find the CREATOR named in the stream. These reads come
        // after super(in) because the parent's data sits first in the parcel.
        this.crossSellEntity = in.readParcelable(PreCartCrossSellEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PreCartStep> CREATOR = new Parcelable.Creator<PreCartStep>() {
        @Override
        public PreCartStep createFromParcel(final Parcel source) {
            return new PreCartStep(source);
        }

        @Override
        public PreCartStep[] newArray(final int size) {
            return new PreCartStep[size];
        }
    };
}
