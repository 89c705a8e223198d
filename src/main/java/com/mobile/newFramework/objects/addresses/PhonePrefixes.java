/*
 * Holds the phone prefixes from the "data" key and finds positions in that list. initialize()
 * works out the index of the default prefix, and getPositionFromValue finds the index matching a
 * given value.
 */
package com.mobile.newFramework.objects.addresses;

import app.analytics.StringUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

import org.json.JSONException;

public class PhonePrefixes implements IJSONSerializable {
    
    @Expose
    @SerializedName("data")
    private ArrayList<PhonePrefix> mPhonePrefixes;

    /**
     * Being transient, this field is skipped by Gson. It stays 0 until initialize() finds a
     * default.
     */
    private transient int defaultPosition = 0;

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public ArrayList<PhonePrefix> getPhonePrefixes() {
        return mPhonePrefixes;
    }

    public int getPositionFromValue(final String valueToLoop){
        // Returns -1 for a null or empty string, or when no prefix matches. Otherwise it returns
        // the first index whose value equals the string parsed as an int. For example, "20"
        // matching the third entry gives 2. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        if(StringUtils.isNotNullOrEmpty(valueToLoop)){
            for(int i = 0; i < mPhonePrefixes.size(); i++){
                if(mPhonePrefixes.get(i).getValue() == Integer.parseInt(valueToLoop)){
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean initialize() {
        // Takes the first prefix marked as default, and mPhonePrefixes must already be set. For
        // example, flags false, true, true give 1. With no default, defaultPosition keeps its
        // earlier value, which is 0 at first.
        for(int i = 0; i < mPhonePrefixes.size(); i++) {
            if(mPhonePrefixes.get(i).isDefault()) {
                defaultPosition = i;
                break;
            }
        }
        return true;
    }

    @Override
    public boolean initialize(final JsonObject jsonObject) throws JSONException {
        return true;
    }
}
