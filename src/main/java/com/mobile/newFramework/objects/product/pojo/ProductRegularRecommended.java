/*
 * Reads a recommended product's prices differently from its parent: the inherited price is the
 * current selling price, and "price_old" is the earlier price it is compared against.
 */
package com.mobile.newFramework.objects.product.pojo;

import com.google.gson.annotations.SerializedName;

public class ProductRegularRecommended extends ProductRegular {

    @SerializedName("price_old")
    private double priceOld;

    /**
     * With price 80 and priceOld 100, there is a discount, so this returns 100 as the list price
     * while getSpecialPrice returns 80.
     */
    @Override
    public double getPrice() {
        if (!hasDiscount()) {
            return super.getPrice();
        }
        return priceOld;
    }

    @Override
    public double getSpecialPrice() {
        return price;
    }

    @Override
    public String getTarget() {
        return sku;
    }

    @Override
    public boolean hasDiscount() {
        return (price < priceOld) && (priceOld != Double.NaN);
    }
}
