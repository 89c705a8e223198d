package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A catalog product with its variations (simples). The selected simple is the one the customer
 * picked, or the only one when the product has a single variation.
 */
public class ProductMultiple extends ProductRegular {

    @Expose
    @SerializedName("simples")
    protected ArrayList<ProductSimple> simples = new ArrayList<>();

    @Expose
    @SerializedName("variations_available")
    protected String variationsAvailable;

    @Expose
    @SerializedName("variation_name")
    protected String variationName;

    /** Index into simples of the chosen variation; -1 while none is chosen. */
    @Expose
    @SerializedName("selected_simple_position")
    protected int selectedSimplePosition = -1;

    /** Delivery time of this offer, as the seller states it; absent on plain catalog products. */
    @Expose
    @SerializedName("delivery_time")
    protected String deliveryTime;

    /** Button text shown instead of "out of stock" when the product is sold out. */
    @Expose
    @SerializedName("sold_out_text")
    protected String soldOutText;

    /** Price text that a flash sale shows before the sale opens, in place of the price. */
    @Expose
    @SerializedName("price_placeholder")
    protected String pricePlaceholder;

    public ProductMultiple() {
    }

    protected ProductMultiple(Parcel in) {
        super(in);
        in.readList(simples, ProductSimple.class.getClassLoader());
        selectedSimplePosition = in.readInt();
        variationName = in.readString();
        deliveryTime = in.readString();
        soldOutText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(simples);
        dest.writeInt(selectedSimplePosition);
        dest.writeString(variationName);
        dest.writeString(deliveryTime);
        dest.writeString(soldOutText);
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public boolean hasDeliveryTime() {
        return deliveryTime != null && !deliveryTime.isEmpty();
    }

    public String getSoldOutText() {
        return soldOutText;
    }

    public String getPricePlaceholder() {
        return pricePlaceholder;
    }

    /** True when the product's shipping is marked free. */
    public boolean isFreeShippingEligible() {
        return productShipping != null && Boolean.TRUE.equals(productShipping.isFree());
    }

    public ArrayList<ProductSimple> getSimples() {
        return simples;
    }

    public void setSimples(ArrayList<ProductSimple> simples) {
        this.simples = simples;
    }

    public String getVariationsAvailable() {
        return variationsAvailable;
    }

    public String getVariationName() {
        return variationName;
    }

    public void setVariationName(String variationName) {
        this.variationName = variationName;
    }

    public int getSelectedSimplePosition() {
        return selectedSimplePosition;
    }

    public void setSelectedSimplePosition(int selectedSimplePosition) {
        this.selectedSimplePosition = selectedSimplePosition;
    }

    /** The chosen simple, the only simple of a single-variation product, else null. */
    public ProductSimple getSelectedSimple() {
        if (simples == null || simples.isEmpty()) return null;
        if (selectedSimplePosition >= 0 && selectedSimplePosition < simples.size()) {
            return simples.get(selectedSimplePosition);
        }
        return simples.size() == 1 ? simples.get(0) : null;
    }

    /**
     * True when the cart holds the most the shop allows of the chosen simple (the only one of a
     * single-variation product).
     */
    public boolean hasMaxQuantity() {
        ProductSimple simple = getSelectedSimple();
        return simple != null && simple.getHasMaxQuantity();
    }

    public boolean hasMultiSimpleVariations() {
        return simples != null && simples.size() > 1;
    }

    public boolean hasSelectedSimpleVariation() {
        return simples != null && selectedSimplePosition >= 0 && selectedSimplePosition < simples.size();
    }

    /** A product counts as out of stock when all its simples are. */
    @Override
    public boolean isOutOfStock() {
        if (super.isOutOfStock() || simples == null || simples.isEmpty()) return super.isOutOfStock();
        for (ProductSimple simple : simples) {
            if (!simple.isOutOfStock()) return false;
        }
        return true;
    }

    public static final Creator<ProductMultiple> CREATOR = new Creator<ProductMultiple>() {
        @Override
        public ProductMultiple createFromParcel(Parcel source) {
            return new ProductMultiple(source);
        }

        @Override
        public ProductMultiple[] newArray(int size) {
            return new ProductMultiple[size];
        }
    };
}
