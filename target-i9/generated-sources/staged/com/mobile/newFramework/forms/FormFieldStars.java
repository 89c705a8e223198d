package com.mobile.newFramework.forms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The star scale of a rating field.
 */
public class FormFieldStars {

    @Expose
    @SerializedName("max")
    private int max = 5;

    public int getMax() {
        return max;
    }
}
