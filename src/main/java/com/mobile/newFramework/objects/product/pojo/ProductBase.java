/*
 * Holds the shared product fields as Gson reads them and parcels any subclass instance without
 * per-field code. writeToParcel hands the object to one shared Gson, which serializes the runtime
 * class. The protected Parcel constructor parses that JSON back into a temporary instance of the
 * same runtime class, then copies each instance field across onto this. A subclass therefore needs
 * only its own CREATOR calling super(in), so that getClass() names the subclass. hasDiscount and
 * getPriceForTracking are the only methods that compute anything; the rest read or set one field.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.product.badges.BadgeCatalog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * What every sellable item shares: its SKU, its prices and the shop labels and badges shown on
 * it. Subclasses add the catalog, variation and detail fields.
 * <p>
 * Parcelling writes the whole object as JSON and reads it back into the same class, so every
 * subclass field with a @SerializedName travels without a hand-written field list; a subclass
 * field with an initializer is reset after this constructor, so its class writes and reads it.
 */
public class ProductBase implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("sku")
    protected String sku;

    @Expose
    @SerializedName("price")
    protected double price;

    @Expose
    @SerializedName("price_converted")
    protected double priceConverted;

    @Expose
    @SerializedName("special_price")
    protected double specialPrice;

    @Expose
    @SerializedName("special_price_converted")
    protected double specialPriceConverted;

    @Expose
    @SerializedName("max_saving_percentage")
    protected int maxSavingPercentage;

    @Expose
    @SerializedName("price_range")
    protected PriceRange priceRange;

    @Expose
    @SerializedName("old_price_range")
    protected PriceRange oldPriceRange;

    @Expose
    @SerializedName("is_shop_first")
    protected boolean isShopFirst;

    @Expose
    @SerializedName("is_shop_global")
    protected boolean isShopGlobal;

    @Expose
    @SerializedName("shop_first_label")
    protected String shopFirstLabel;

    @Expose
    @SerializedName("shop_first_secondary_label")
    protected String shopFirstSecondaryLabel;

    @Expose
    @SerializedName("shop_global_label")
    protected String shopGlobalLabel;

    @Expose
    @SerializedName("shop_first_overlay")
    protected String shopFirstOverlay;

    @Expose
    @SerializedName("shop_global_overlay")
    protected String shopGlobalOverlay;

    @Expose
    @SerializedName("badges")
    protected BadgeCatalog badgeCatalog;

    @Expose
    @SerializedName("tags")
    protected String tags;

    @Expose
    @SerializedName("is_restricted")
    protected boolean isRestricted;

    /**
     * The no-argument constructor is what Gson uses to create instances when parsing.
     */
    public ProductBase() {
    }

    protected ProductBase(Parcel in) {
        // getClass() is the class actually being built, so the JSON is parsed into that subclass
        // and none of its serialized fields are lost. fromJson returns a new object, so the values
        // land in that temporary first and are copied onto this below.
        Object read = PARCEL_GSON.fromJson(in.readString(), getClass());
        // Copies every instance field of the parcelled object into this one, class by class.
        for (Class<?> type = getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields such as CREATOR and PARCEL_GSON are shared by the class and are
                // final, so they are skipped rather than set.
                if (Modifier.isStatic(field.getModifiers())) continue;
                try {
                    field.setAccessible(true);
                    // Copies the reference, so object fields such as priceRange or badgeCatalog
                    // end up as the parsed objects themselves. Fields that Gson leaves out, such
                    // as transient ones, take whatever the temporary instance was given.
                    field.set(this, field.get(read));
                } catch (IllegalAccessException e) {
                    // An access failure here would leave the object half copied, so it is raised
                    // as an unchecked error instead of being swallowed.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceConverted() {
        return priceConverted;
    }

    public void setPriceConverted(double priceConverted) {
        this.priceConverted = priceConverted;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public double getSpecialPriceConverted() {
        return specialPriceConverted;
    }

    public void setSpecialPriceConverted(double specialPriceConverted) {
        this.specialPriceConverted = specialPriceConverted;
    }

    /** True when a special price below the regular price is set. */
    public boolean hasDiscount() {
        // For example, price 100 and special price 80 give true; a special price of 0 or of 120
        // gives false.
        return specialPrice > 0 && specialPrice < price;
    }

    /** The price the customer pays: the special price when there is a discount. */
    public double getPriceForTracking() {
        // With price 100 and special price 80 this returns 80; with special price 0 it returns
        // 100.
        return hasDiscount() ? getSpecialPrice() : getPrice();
    }

    public int getMaxSavingPercentage() {
        return maxSavingPercentage;
    }

    public void setMaxSavingPercentage(int maxSavingPercentage) {
        this.maxSavingPercentage = maxSavingPercentage;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public PriceRange getOldPriceRange() {
        return oldPriceRange;
    }

    public void setOldPriceRange(PriceRange oldPriceRange) {
        this.oldPriceRange = oldPriceRange;
    }

    public boolean isShopFirst() {
        return isShopFirst;
    }

    public void setShopFirst(boolean shopFirst) {
        isShopFirst = shopFirst;
    }

    public boolean isShopGlobal() {
        return isShopGlobal;
    }

    public void setShopGlobal(boolean shopGlobal) {
        isShopGlobal = shopGlobal;
    }

    public String getShopFirstLabel() {
        return shopFirstLabel;
    }

    public void setShopFirstLabel(String shopFirstLabel) {
        this.shopFirstLabel = shopFirstLabel;
    }

    public String getShopFirstSecondaryLabel() {
        return shopFirstSecondaryLabel;
    }

    public String getShopGlobalLabel() {
        return shopGlobalLabel;
    }

    public void setShopGlobalLabel(String shopGlobalLabel) {
        this.shopGlobalLabel = shopGlobalLabel;
    }

    public String getShopFirstOverlay() {
        return shopFirstOverlay;
    }

    public void setShopFirstOverlay(String shopFirstOverlay) {
        this.shopFirstOverlay = shopFirstOverlay;
    }

    public String getShopGlobalOverlay() {
        return shopGlobalOverlay;
    }

    public void setShopGlobalOverlay(String shopGlobalOverlay) {
        this.shopGlobalOverlay = shopGlobalOverlay;
    }

    public BadgeCatalog getBadgeCatalog() {
        return badgeCatalog;
    }

    public void setBadgeCatalog(BadgeCatalog badgeCatalog) {
        this.badgeCatalog = badgeCatalog;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public void setRestricted(boolean restricted) {
        isRestricted = restricted;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        return true;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes the runtime class, so every non-transient subclass field is included,
        // not only the @Expose ones. Fields holding null are left out of the JSON and come back
        // with whatever the temporary instance starts with.
        dest.writeString(PARCEL_GSON.toJson(this));
    }

    /**
     * One Gson is shared by all instances; Gson instances can be used from several threads.
     */
    private static final Gson PARCEL_GSON = new Gson();

    public static final Creator<ProductBase> CREATOR = new Creator<ProductBase>() {
        @Override
        public ProductBase createFromParcel(Parcel source) {
            // Builds a plain ProductBase, so a subclass must be read with its own CREATOR; read
            // through this one, its extra JSON fields are dropped.
            return new ProductBase(source);
        }

        @Override
        public ProductBase[] newArray(int size) {
            return new ProductBase[size];
        }
    };
}
