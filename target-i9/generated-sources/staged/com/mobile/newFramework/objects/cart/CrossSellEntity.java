package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

/**
 * Cross-sell offer filled by Gson from the JSON keys below and passed between components as a
 * Parcelable.
 */
public class CrossSellEntity implements Parcelable {

    @SerializedName("simple_sku")
    private String simpleSku;

    @SerializedName("code")
    private String code;

    @SerializedName("note")
    private String note;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("special_price")
    private double specialPrice;

    @SerializedName("special_price_converted")
    private double specialPriceConverted;

    @SerializedName("price")
    private double price;

    @SerializedName("price_converted")
    private double priceConverted;

    @SerializedName("name")
    private String name;

    @SerializedName("brand_name")
    private String brandName;

    @SerializedName("brand_image")
    private String brandImage;

    /**
     * Price to show: the special price when it is positive, otherwise the base price. E.g. price
     * 100 with special_price 80 gives 80; special_price 0 gives 100.
     */
    public double getPrice() {
        return hasDiscount() ? getSpecialPrice() : price;
    }

    public String getCode() {
        return code;
    }

    @VisibleForTesting
    public void setCode(final String code) {
        this.code = code;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Only a strictly positive special price counts as a discount, so zero or negative values keep
     * the base price.
     */
    private boolean hasDiscount() {
        return specialPrice > 0 && specialPrice != Double.NaN;
    }

    private double getSpecialPrice() {
        return specialPrice;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getSimpleSku() {
        return simpleSku;
    }

    @VisibleForTesting
    public CrossSellEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value. Subclasses read their own fields after these.
     */
    public CrossSellEntity(final Parcel in) {
        name = in.readString();
        code = in.readString();
        price = in.readDouble();
        priceConverted = in.readDouble();
        specialPrice = in.readDouble();
        specialPriceConverted = in.readDouble();
        simpleSku = in.readString();
        title = in.readString();
        note = in.readString();
        brandName = in.readString();
        brandImage = in.readString();
        image = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeDouble(price);
        dest.writeDouble(priceConverted);
        dest.writeDouble(specialPrice);
        dest.writeDouble(specialPriceConverted);
        dest.writeString(simpleSku);
        dest.writeString(title);
        dest.writeString(note);
        dest.writeString(brandName);
        dest.writeString(brandImage);
        dest.writeString(image);
    }

    public static final Creator<CrossSellEntity> CREATOR = new Creator<CrossSellEntity>() {
        @Override
        public CrossSellEntity createFromParcel(final Parcel in) {
            return new CrossSellEntity(in);
        }

        @Override
        public CrossSellEntity[] newArray(final int size) {
            return new CrossSellEntity[size];
        }
    };
}
