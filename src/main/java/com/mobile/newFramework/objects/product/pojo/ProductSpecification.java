package com.mobile.newFramework.objects.product.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One group of a product's specifications, as the product page's description lists them: each
 * entry is a key and its value ("Screen": "6.5 in").
 */
public class ProductSpecification {

    @Expose
    @SerializedName("specifications")
    private ArrayList<Entry> specifications;

    public ArrayList<Entry> getSpecifications() {
        return specifications;
    }

    /** One row of a specification group. */
    public static class Entry {
        @Expose
        @SerializedName("key")
        private String key;

        @Expose
        @SerializedName("value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
