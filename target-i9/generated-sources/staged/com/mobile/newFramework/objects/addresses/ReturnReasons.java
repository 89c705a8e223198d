package com.mobile.newFramework.objects.addresses;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

/**
 * The list comes from the "data" key through Gson. Both initialize methods do nothing and return
 * true.
 */
public class ReturnReasons implements IJSONSerializable {
    
    @Expose
    @SerializedName("data")
    private ArrayList<ReturnReason> mReturnReasons;

    public ArrayList<ReturnReason> getReturnReasons() {
        return mReturnReasons;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public boolean initialize(final JsonObject jsonObject) {
        return true;
    }
}
