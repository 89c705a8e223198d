/*
 * Holds a product's listing data as Gson fills it from JSON: name, brand, image, category, flags,
 * rating summary, stock, shipping, price intervals and tracking context. Getters for derived
 * values fold a missing nested object into a default: 0 for the rating numbers, null for the brand
 * name, an empty string for the tracking name. Through a Parcel the class adds only tracking after
 * what ProductBase writes, so its other fields come back null, false or 0, and reading must follow
 * the same order.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.cms.widgets.Widget;
import com.mobile.newFramework.objects.product.Brand;
import com.mobile.newFramework.objects.product.VirtualStock;
import com.mobile.newFramework.objects.tracking.TrackingObject;

/**
 * A product as the catalog lists it: name, brand, image, rating summary, stock and shipping
 * labels on top of the shared prices.
 */
public class ProductRegular extends ProductBase {

    @Expose
    @SerializedName("name")
    protected String name;

    @Expose
    @SerializedName("combined_name")
    protected String combinedName;

    @Expose
    @SerializedName("brand")
    protected Brand brand;

    @Expose
    @SerializedName("image")
    protected String imageUrl;

    /**
     * A primitive, so a missing images_count reads as 0.
     */
    @Expose
    @SerializedName("images_count")
    protected int imagesCount;

    @Expose
    @SerializedName("categories")
    protected String categories;

    @Expose
    @SerializedName("category")
    protected ProductCategory category;

    @Expose
    @SerializedName("target")
    protected String target;

    @Expose
    @SerializedName("share_url")
    protected String shareUrl;

    @Expose
    @SerializedName("is_sponsored")
    protected boolean isSponsored;

    @Expose
    @SerializedName("is_wishlist")
    protected boolean isWishList;

    /**
     * The raw flag, false when the key is missing; ProductMultiple's isOutOfStock also counts a
     * product whose simples are all out of stock.
     */
    @Expose
    @SerializedName("is_out_of_stock")
    protected boolean isOutOfStock;

    /**
     * Null when the JSON has no rating; the rating getters then return 0.
     */
    @Expose
    @SerializedName("rating")
    protected ReviewsSummary reviewsSummary;

    @Expose
    @SerializedName("virtual_stock")
    protected VirtualStock virtualStock;

    @Expose
    @SerializedName("stock_info")
    protected StockInfo stockInfo;

    @Expose
    @SerializedName("shipping")
    protected ProductShipping productShipping;

    @Expose
    @SerializedName("price_interval")
    protected String priceInterval;

    @Expose
    @SerializedName("old_price_interval")
    protected String oldPriceInterval;

    @Expose
    @SerializedName("flash_sale_countdown")
    protected Widget flashSaleCountdown;

    /** Where the product was shown (list name, position, creative), sent with its tracking events. */
    @Expose
    @SerializedName("tracking")
    protected TrackingObject tracking = new TrackingObject();

    /** The product's position in the list it was shown in, for tracking. */
    protected transient int indexForTracking;

    /**
     * The tracking initializer still runs here, so tracking is a fresh non-null TrackingObject
     * when the JSON has no tracking key.
     */
    public ProductRegular() {
    }

    /**
     * super(in) must run first so ProductBase consumes its part; the stored tracking then replaces
     * the fresh object, and is null if null was written.
     */
    protected ProductRegular(Parcel in) {
        super(in);
        // The field initializer resets tracking once super(in) has copied it, so it travels on its own.
        tracking = in.readParcelable(TrackingObject.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: ProductBase data first, then tracking.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(tracking, flags);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name sent to the trackers; never null. */
    public String getNameForTracking() {
        return name != null ? name : "";
    }

    public String getCombinedName() {
        return combinedName;
    }

    public void setCombinedName(String combinedName) {
        this.combinedName = combinedName;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    /**
     * Null when brand is null, and also when the Brand holds no name.
     */
    public String getBrandName() {
        return brand != null ? brand.getName() : null;
    }

    /**
     * Drops the current Brand and stores a new one carrying only the name. A null brandName still
     * leaves a non-null Brand, so getBrand is non-null while getBrandName gives null.
     */
    public void setBrandName(String brandName) {
        Brand named = new Brand();
        named.setName(brandName);
        this.brand = named;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImagesCount() {
        return imagesCount;
    }

    public void setImagesCount(int imagesCount) {
        this.imagesCount = imagesCount;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    /** The category's name for tracking, else the categories text. */
    public String getCategoryName() {
        // Falls back to categories only when category itself is null: with no category and
        // categories "Phones" it gives "Phones", but a category whose name is null gives null.
        return category != null ? category.getName() : categories;
    }

    public ProductCategory getCategory() {
        return category;
    }

    public void setCategory(ProductCategory category) {
        this.category = category;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isSponsored() {
        return isSponsored;
    }

    public void setSponsored(boolean sponsored) {
        isSponsored = sponsored;
    }

    public boolean isWishList() {
        return isWishList;
    }

    public void setWishList(boolean wishList) {
        isWishList = wishList;
    }

    /**
     * ProductMultiple overrides this to also return true when every one of its simples is out of
     * stock.
     */
    public boolean isOutOfStock() {
        return isOutOfStock;
    }

    public ReviewsSummary getReviewsSummary() {
        return reviewsSummary;
    }

    public void setReviewsSummary(ReviewsSummary reviewsSummary) {
        this.reviewsSummary = reviewsSummary;
    }

    /**
     * An absent summary and a summary with no ratings both give 0, since ReviewsSummary defaults
     * its numbers to 0 as well.
     */
    public double getAvgRating() {
        return reviewsSummary != null ? reviewsSummary.getAverage() : 0;
    }

    public int getTotalRatings() {
        return reviewsSummary != null ? reviewsSummary.getTotalRatings() : 0;
    }

    public int getTotalReviews() {
        return reviewsSummary != null ? reviewsSummary.getTotalReviews() : 0;
    }

    public VirtualStock getVirtualStock() {
        return virtualStock;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public ProductShipping getProductShipping() {
        return productShipping;
    }

    public void setProductShipping(ProductShipping productShipping) {
        this.productShipping = productShipping;
    }

    public String getPriceInterval() {
        return priceInterval;
    }

    public String getOldPriceInterval() {
        return oldPriceInterval;
    }

    public Widget getFlashSaleCountdown() {
        return flashSaleCountdown;
    }

    /**
     * Can be null after setTracking(null) or after reading a parcel that carried null.
     */
    public TrackingObject getTracking() {
        return tracking;
    }

    public void setTracking(TrackingObject tracking) {
        this.tracking = tracking;
    }

    /**
     * The field is transient and not parcelled, so Gson leaves it alone and it stays 0 until
     * setIndexForTracking runs.
     */
    public int getIndexForTracking() {
        return indexForTracking;
    }

    public void setIndexForTracking(int indexForTracking) {
        this.indexForTracking = indexForTracking;
    }

    /**
     * Rebuilds a ProductRegular; each subclass declares its own CREATOR, so subclass objects are
     * not cut down to this type.
     */
    public static final Creator<ProductRegular> CREATOR = new Creator<ProductRegular>() {
        @Override
        public ProductRegular createFromParcel(Parcel source) {
            return new ProductRegular(source);
        }

        @Override
        public ProductRegular[] newArray(int size) {
            return new ProductRegular[size];
        }
    };
}
