package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;

/**
 * One option of a list form field (region, city, phone prefix): the numeric value that the form
 * submits and the label that the spinner shows.
 */
public class FormListItem implements Parcelable {

    @Expose
    @SerializedName("value")
    private final int value;

    @Expose
    @SerializedName("label")
    private final String label;

    public FormListItem(final int value, final String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Reads "value" (a number) and "label"; a missing value throws, as the server always sends it.
     */
    public FormListItem(final JsonObject jsonObject) throws JSONException {
        if (!jsonObject.has("value")) {
            throw new JSONException("value");
        }
        this.value = jsonObject.get("value").getAsInt();
        this.label = jsonObject.has("label") ? jsonObject.get("label").getAsString() : "";
    }

    public int getValue() {
        return value;
    }

    public String getValueAsString() {
        return String.valueOf(value);
    }

    public String getLabel() {
        return label;
    }

    /**
     * The spinner adapters show an option by its string form.
     */
    @Override
    public String toString() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeString(label);
    }

    protected FormListItem(Parcel in) {
        value = in.readInt();
        label = in.readString();
    }

    public static final Parcelable.Creator<FormListItem> CREATOR = new Parcelable.Creator<FormListItem>() {
        @Override
        public FormListItem createFromParcel(Parcel in) {
            return new FormListItem(in);
        }

        @Override
        public FormListItem[] newArray(int size) {
            return new FormListItem[size];
        }
    };
}
