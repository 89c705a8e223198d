/*
 * A FormListItem with an extra is_default flag. The flag is read from JSON after the parent's
 * fields and is written to the parcel after them too.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;

/**
 * Entity that holds the phone prefix data.
 *
 */
public class PhonePrefix extends FormListItem {

    @Expose
    @SerializedName("is_default")
    private final boolean isDefault;

    public PhonePrefix(final JsonObject jsonObject) throws JSONException {
        super(jsonObject);
        // "is_default" must exist as a JSON primitive, and getAsBoolean gives its boolean value.
        this.isDefault = jsonObject.getAsJsonPrimitive("is_default").getAsBoolean();
    }

    public boolean isDefault() {
        return isDefault;
    }

    /***
     * {@link Parcelable} interface implementation.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag byte comes after the parent's fields so the Parcel constructor can read it
        // right after super(in). A value of 1 means true and 0 means false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    private PhonePrefix(Parcel in) {
        super(in);
        // Any byte other than 1 reads back as false, and writeToParcel writes only 0 or 1.
        isDefault = in.readByte() == 1;
    }

    public static final Parcelable.Creator<PhonePrefix> CREATOR = new Parcelable.Creator<PhonePrefix>() {
        @Override
        public PhonePrefix createFromParcel(Parcel in) {
            return new PhonePrefix(in);
        }

        @Override
        public PhonePrefix[] newArray(int size) {
            return new PhonePrefix[size];
        }
    };
}
