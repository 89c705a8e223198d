package com.mobile.newFramework.forms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rules the server sets for a form field.
 */
public class FieldValidation {

    @Expose
    @SerializedName("required")
    private boolean required;

    public boolean isRequired() {
        return required;
    }
}
