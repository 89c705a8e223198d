/*
 * A product variation that adds a link string, read by Gson from the link key, to the inherited
 * ProductRegular data and appends that link to the superclass's parcel data.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;

public class Variation extends ProductRegular {

    @Expose
    @SerializedName("link")
    private String link;

    public Variation() {

    }

    /**
     * Does no setup and does not call the superclass initialize; it reports false.
     */
    @Override
    public boolean initialize() {
        return false;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        return true;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Written after all superclass fields, matching the Parcel constructor, which reads link
        // last.
        dest.writeString(this.link);
    }

    private Variation(Parcel in) {
        super(in);
        this.link = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Variation> CREATOR = new Creator<Variation>() {
        @Override
        public Variation createFromParcel(Parcel source) {
            return new Variation(source);
        }

        @Override
        public Variation[] newArray(int size) {
            return new Variation[size];
        }
    };
}
