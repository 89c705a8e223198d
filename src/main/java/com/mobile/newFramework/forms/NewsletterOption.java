package com.mobile.newFramework.forms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a form's newsletter choice (form type 9), read from the field's "newsletter_options"
 * list. The default option is the one preselected in the field's spinner.
 */
public class NewsletterOption {

    @Expose
    @SerializedName("is_default")
    public boolean isDefault;
}
