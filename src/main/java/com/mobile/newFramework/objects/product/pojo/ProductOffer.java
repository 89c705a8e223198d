/*
 * Holds one seller's offer for a product by pairing a ProductMultiple with a Seller, which Gson
 * fills from the "product" and "seller_entity" keys. Price and delivery-time queries are forwarded
 * to the ProductMultiple. The object can be passed between Android components as a Parcelable,
 * writing and reading its two fields in the same order.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.domain.model.seller.Seller;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.product.seller.SellerDTO;

public class ProductOffer implements IJSONSerializable, Parcelable {

    @SerializedName("product")
    @Expose
    private ProductMultiple mProductMultiple;

    @SerializedName("seller_entity")
    @Expose
    private Seller seller;

    public String getDeliveryTime() {
        return mProductMultiple.getDeliveryTime();
    }

    /**
     * A special price of 0 is treated as no special price: with price 100 and special price 0 this
     * returns 100, and with special price 80 it returns 80. With no product set it returns 0.
     */
    public double getFinalPrice() {
        if (mProductMultiple == null) {
            return 0;
        } else {
            return mProductMultiple.getSpecialPrice() == 0 ?
                    mProductMultiple.getPrice() :
                    mProductMultiple.getSpecialPrice();
        }
    }

    public ProductMultiple getProductMultiple() {
        return mProductMultiple;
    }

    public Seller getSeller() {
        return seller;
    }

    public boolean hasDeliveryTime() {
        return mProductMultiple != null && mProductMultiple.hasDeliveryTime();
    }

    /**
     * Passes initialization on to the product when one is set, and returns true whether or not a
     * product is present.
     */
    @Override
    public boolean initialize() {
        if (mProductMultiple != null) {
            mProductMultiple.initialize();
        }

        return true;
    }

    @VisibleForTesting
    public void setProductMultiple(ProductMultiple productMultiple) {
        mProductMultiple = productMultiple;
    }

    /**
     * Methods for parcelable
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @VisibleForTesting
    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The product is written before the seller, and the private constructor reads them back in
        // that same order, so changing only one side would misread the parcel.
        dest.writeParcelable(this.mProductMultiple, flags);
        dest.writeParcelable(this.seller, flags);
    }

    public ProductOffer() {
    }

    private ProductOffer(Parcel in) {
        this.mProductMultiple = in.readParcelable(ProductMultiple.class.getClassLoader());
        this.seller = in.readParcelable(SellerDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductOffer> CREATOR = new Parcelable.Creator<ProductOffer>() {
        @Override
        public ProductOffer createFromParcel(Parcel source) {
            return new ProductOffer(source);
        }

        @Override
        public ProductOffer[] newArray(int size) {
            return new ProductOffer[size];
        }
    };

    /**
     * Reads nothing from the given object and always reports success.
     */
    @Override
    public boolean initialize(JsonObject object) {
        return true;
    }
}
