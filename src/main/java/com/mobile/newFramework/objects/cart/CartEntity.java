package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.addresses.Address;
import com.mobile.newFramework.objects.checkout.Fulfillment;
import com.mobile.newFramework.objects.product.CustomsFee;

import java.util.ArrayList;

/**
 * The cart as the older checkout sums it up: its items grouped by fulfillment, the totals, the
 * voucher, and, once chosen, the addresses and the shipping and payment methods.
 */
public class CartEntity implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("total")
    private double total;

    @Expose
    @SerializedName("total_converted")
    private double totalConverted;

    @Expose
    @SerializedName("sub_total")
    private double subTotal;

    @Expose
    @SerializedName("sub_total_converted")
    private double subTotalConverted;

    @Expose
    @SerializedName("shipping_value")
    private double shippingValue;

    @Expose
    @SerializedName("vat_value")
    private double vatValue;

    @Expose
    @SerializedName("vat_value_converted")
    private double vatValueConverted;

    @Expose
    @SerializedName("sum_costs_value")
    private double sumCostsValue;

    @Expose
    @SerializedName("coupon_discount")
    private double couponDiscount;

    @Expose
    @SerializedName("coupon_code")
    private String couponCode;

    @Expose
    @SerializedName("cart_count")
    private int cartCount;

    @Expose
    @SerializedName("products")
    private ArrayList<CartItem> cartItems;

    @Expose
    @SerializedName("fulfillment")
    private ArrayList<Fulfillment> fulfillmentList;

    @Expose
    @SerializedName("shipping_method")
    private ShippingMethodCart shippingMethod;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("billing_address")
    private Address billingAddress;

    @Expose
    @SerializedName("shipping_address")
    private Address shippingAddress;

    @Expose
    @SerializedName("customs_fee")
    private CustomsFee customsFee;

    @Expose
    @SerializedName("extra_costs")
    private double extraCosts;

    @Expose
    @SerializedName("vat_label")
    private String vatLabel;

    @Expose
    @SerializedName("vat_label_enable")
    private boolean vatLabelEnable;

    @Expose
    @SerializedName("price_rules")
    private ArrayList<PriceRules> priceRules;

    public CartEntity() {
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalConverted() {
        return totalConverted;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getSubTotalConverted() {
        return subTotalConverted;
    }

    public double getShippingValue() {
        return shippingValue;
    }

    public void setShippingValue(double shippingValue) {
        this.shippingValue = shippingValue;
    }

    public double getVatValue() {
        return vatValue;
    }

    public double getVatValueConverted() {
        return vatValueConverted;
    }

    public double getSumCostsValue() {
        return sumCostsValue;
    }

    public void setSumCostsValue(double sumCostsValue) {
        this.sumCostsValue = sumCostsValue;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /** The voucher code for tracking, empty when none is applied. */
    public String getCouponForTracking() {
        return couponCode != null ? couponCode : "";
    }

    /** The amount the customer pays, for tracking. */
    public double getPriceForTracking() {
        return total;
    }

    public int getCartCount() {
        return cartCount;
    }

    public ArrayList<CartItem> getCartItems() {
        return cartItems != null ? cartItems : new ArrayList<>();
    }

    public ArrayList<Fulfillment> getFulfillmentList() {
        return fulfillmentList;
    }

    public ShippingMethodCart getShippingMethod() {
        return shippingMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    /** The customs fee of items shipped from abroad, or null when the cart has none. */
    public CustomsFee getCustomsFee() {
        return customsFee;
    }

    public boolean hasCustomsFee() {
        return customsFee != null;
    }

    public double getCustomsFeeValue() {
        return customsFee != null ? customsFee.getValue() : 0.0d;
    }

    public double getExtraCosts() {
        return extraCosts;
    }

    /** True when the shipping and extra costs are summed into a line of their own. */
    public boolean hasSumCosts() {
        return sumCostsValue > 0;
    }

    public String getVatLabel() {
        return vatLabel;
    }

    /** True when the totals show the VAT label instead of the VAT value. */
    public boolean isVatLabelEnable() {
        return vatLabelEnable;
    }

    /** The discounts the shop's price rules give the cart, each with its label and value. */
    public ArrayList<PriceRules> getPriceRules() {
        return priceRules;
    }

    public boolean hasPriceRules() {
        return priceRules != null && !priceRules.isEmpty();
    }

    /** True when a voucher takes something off the total. */
    public boolean hasCouponDiscount() {
        return couponDiscount > 0;
    }

    public boolean isToShowCouponDiscount() {
        return hasCouponDiscount();
    }

    /** True when the order goes to a pickup station instead of the shipping address. */
    public boolean isRalreTix() {
        return shippingMethod != null && shippingMethod.getRalreTix() != null;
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
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CartEntity> CREATOR = new Creator<CartEntity>() {
        @Override
        public CartEntity createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), CartEntity.class);
        }

        @Override
        public CartEntity[] newArray(int size) {
            return new CartEntity[size];
        }
    };
}
