/*
 * Wraps a Form as a teaser of a given type on top of BaseTeaserObject. The form is built in
 * initialize(JsonObject) or restored from a Parcel after the base state, and getForm exposes it.
 */
package com.mobile.newFramework.objects.home.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.forms.Form;

public class TeaserFormObject extends BaseTeaserObject {

    public static final Parcelable.Creator<TeaserFormObject> CREATOR = new Parcelable.Creator<TeaserFormObject>() {

        @Override
        public TeaserFormObject createFromParcel(Parcel source) {
            return new TeaserFormObject(source);
        }

        @Override
        public TeaserFormObject[] newArray(int size) {
            return new TeaserFormObject[size];
        }
    };

    @SerializedName("data")
    @Expose
    private Form mForm;

    public TeaserFormObject(int type) {
        super(type);
    }

    private TeaserFormObject(Parcel in) {
        super(in);

        // Read with Form's class loader right after the base state, in the same order that
        // writeToParcel uses.
        mForm = (Form) in.readValue(Form.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Form getForm() {
        return mForm;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {

        // A null JSON object leaves the current form unchanged. The result of Form.initialize is
        // ignored, so this method always returns true.
        if (jsonObject != null) {
            mForm = new Form();
            mForm.initialize(jsonObject);
        }

        return true;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(mForm);
    }
}
