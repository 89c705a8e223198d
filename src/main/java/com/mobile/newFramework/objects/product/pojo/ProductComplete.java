/*
 * Holds the full product-page payload that Gson fills from JSON through the SerializedName keys,
 * on top of the selection data of ProductMultiple and the listing data of ProductRegular. The has*
 * methods fold null and empty into one false, so callers can test a section before showing it. The
 * promotion getters return an empty list instead of null. Across a Parcel the class adds only
 * adTargeting after everything its superclasses write, and the reading constructor consumes in
 * that same order.
 */
package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.links.Link;
import com.mobile.newFramework.objects.product.ImageUrls;
import com.mobile.newFramework.objects.product.Variation;
import com.mobile.newFramework.objects.product.reviews.Ratings;
import com.mobile.newFramework.objects.product.reviews.Reviews;
import androidx.collection.ArrayMap;
import com.mobile.newFramework.objects.product.seller.SellerDTO;
import com.mobile.newFramework.pojo.RedirectEntity;
import com.mobile.domain.model.productsmodule.components.AdTargeting;
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo;

import java.util.ArrayList;

/**
 * A product with everything the product page shows: images, descriptions, seller, offers,
 * promotions, reviews, size guide, bundle and delivery.
 */
public class ProductComplete extends ProductMultiple {

    @Expose
    @SerializedName("images")
    private ArrayList<ImageUrls> imageList;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("short_description")
    private String shortDescription;

    @Expose
    @SerializedName("specifications")
    private ArrayList<ProductSpecification> productSpecifications;

    @Expose
    @SerializedName("seller_entity")
    private SellerDTO seller;

    /**
     * Read only through hasOffers, getTotalOffers and getMinPriceOffer, each of which treats a
     * null object as no offers.
     */
    @Expose
    @SerializedName("offers")
    private Offers offers;

    @Expose
    @SerializedName("promotions")
    private ArrayList<PromotionItem> promotions;

    @Expose
    @SerializedName("cpr_promotions")
    private ArrayList<PromotionItem> cprPromotions;

    @Expose
    @SerializedName("reviews")
    private Reviews reviews;

    /** Where the shop sends this product's page instead, when it does. */
    @Expose
    @SerializedName("redirect_entity")
    private RedirectEntity redirectEntity;

    /**
     * Null when the JSON has no redirect_entity.
     */
    public RedirectEntity getRedirectEntity() {
        return redirectEntity;
    }

    /** The count of ratings of each star ("1" to "5"), as the ratings screen draws them. */
    @Expose
    @SerializedName("ratings")
    private Ratings ratings;

    @Expose
    @SerializedName("variations")
    private ArrayList<Variation> productVariations;

    @Expose
    @SerializedName("bundle")
    private ProductBundle productBundle;

    /**
     * A primitive, so a missing bundle_price reads as 0.0 rather than null.
     */
    @Expose
    @SerializedName("bundle_price")
    private double bundlePrice;

    @Expose
    @SerializedName("size_guide_url")
    private String sizeGuideUrl;

    @Expose
    @SerializedName("size_guide_label")
    private String sizeGuideLabel;

    @Expose
    @SerializedName("return_policy")
    private String returnPolicy;

    @Expose
    @SerializedName("try_on_url")
    private String tryOnUrl;

    @Expose
    @SerializedName("customs_fee_message")
    private String customsFeeMessage;

    /**
     * A missing key leaves this false.
     */
    @Expose
    @SerializedName("is_back_stock_reminder_enabled")
    private boolean isBackStockReminderEnabled;

    @Expose
    @SerializedName("delivery")
    private DeliveryInfo productDelivery;

    /** The "report this product" link of the product page; absent when it offers none. */
    @Expose
    @SerializedName("report_product")
    private Link reportProduct;

    /** Key-values the product page's ad request is targeted with. */
    @Expose
    @SerializedName("ads")
    private ArrayList<AdTargeting> adTargeting = new ArrayList<>();

    /**
     * The field initializers still run here, so adTargeting is an empty list, not null, when the
     * JSON has no "ads" key.
     */
    public ProductComplete() {
    }

    /**
     * Of this class's own fields only adTargeting is in the parcel, so images, descriptions,
     * seller, offers, promotions, reviews, bundle, delivery and the rest come back null, false or
     * 0 after a round trip.
     */
    protected ProductComplete(Parcel in) {
        super(in);
        // The field initializer empties adTargeting once super(in) has copied it, so it travels on its own.
        in.readList(adTargeting, AdTargeting.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first and adTargeting last, the order the Parcel constructor reads;
        // swapping them would misalign every later read.
        super.writeToParcel(dest, flags);
        dest.writeList(adTargeting);
    }

    public ArrayList<ImageUrls> getImageList() {
        return imageList;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null and empty both give false, so a blank description is handled the same as an absent one.
     */
    public boolean hasDescription() {
        return description != null && !description.isEmpty();
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public boolean hasShortDescription() {
        return shortDescription != null && !shortDescription.isEmpty();
    }

    public ArrayList<ProductSpecification> getProductSpecifications() {
        return productSpecifications;
    }

    public boolean hasProductSpecifications() {
        return productSpecifications != null && !productSpecifications.isEmpty();
    }

    public SellerDTO getSeller() {
        return seller;
    }

    public boolean hasSeller() {
        return seller != null;
    }

    /**
     * Needs a count above zero, not just an offers object: an object reporting 0 offers still
     * gives false.
     */
    public boolean hasOffers() {
        return offers != null && offers.getTotalOffers() > 0;
    }

    public int getTotalOffers() {
        return offers != null ? offers.getTotalOffers() : 0;
    }

    /**
     * Gives 0 both when there is no offers object and when the cheapest offer is 0, so 0 alone
     * cannot tell the two apart.
     */
    public double getMinPriceOffer() {
        return offers != null ? offers.getMinPriceOffer() : 0;
    }

    /**
     * Never null; when the field is null each call returns a fresh empty list, so adding to it
     * stores nothing on the product.
     */
    public ArrayList<PromotionItem> getPromotions() {
        return promotions != null ? promotions : new ArrayList<>();
    }

    public boolean hasPromotions() {
        return promotions != null && !promotions.isEmpty();
    }

    /**
     * Same null rule as getPromotions: a fresh empty list when the field is null.
     */
    public ArrayList<PromotionItem> getCprPromotions() {
        return cprPromotions != null ? cprPromotions : new ArrayList<>();
    }

    public boolean hasCPRPromotions() {
        return cprPromotions != null && !cprPromotions.isEmpty();
    }

    public Reviews getReviews() {
        return reviews;
    }

    /**
     * Unlike the promotion getters, this passes null through when there are no ratings, so callers
     * must check the result.
     */
    public ArrayMap<String, Integer> getByStarsObject() {
        return ratings != null ? ratings.getByStarsObject() : null;
    }

    public ArrayList<Variation> getProductVariations() {
        return productVariations;
    }

    public boolean hasVariations() {
        return productVariations != null && !productVariations.isEmpty();
    }

    public ProductBundle getProductBundle() {
        return productBundle;
    }

    public double getBundlePrice() {
        return bundlePrice;
    }

    public String getSizeGuideUrl() {
        return sizeGuideUrl;
    }

    public String getSizeGuideLabel() {
        return sizeGuideLabel;
    }

    public String getReturnPolicy() {
        return returnPolicy;
    }

    public boolean hasReturnPolicy() {
        return returnPolicy != null && !returnPolicy.isEmpty();
    }

    public String getTryOnUrl() {
        return tryOnUrl;
    }

    /**
     * True when tryOnUrl holds any text; getTryOnUrl gives the value itself.
     */
    public boolean hasModiface() {
        return tryOnUrl != null && !tryOnUrl.isEmpty();
    }

    public String getCustomsFeeMessage() {
        return customsFeeMessage;
    }

    public boolean isBackStockReminderEnabled() {
        return isBackStockReminderEnabled;
    }

    public Link getReportProduct() {
        return reportProduct;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are what the next
     * writeToParcel writes.
     */
    public ArrayList<AdTargeting> getAdTargeting() {
        return adTargeting;
    }

    public DeliveryInfo getProductDelivery() {
        return productDelivery;
    }

    /**
     * Replaces the delivery block Gson read; no other method of this class reads or changes it.
     */
    public void setProductDelivery(DeliveryInfo productDelivery) {
        this.productDelivery = productDelivery;
    }

    /**
     * When written with writeParcelable, the stored class name leads Parcel to this field, so the
     * object is rebuilt as ProductComplete and not through a superclass CREATOR.
     */
    public static final Creator<ProductComplete> CREATOR = new Creator<ProductComplete>() {
        @Override
        public ProductComplete createFromParcel(Parcel source) {
            return new ProductComplete(source);
        }

        @Override
        public ProductComplete[] newArray(int size) {
            return new ProductComplete[size];
        }
    };
}
