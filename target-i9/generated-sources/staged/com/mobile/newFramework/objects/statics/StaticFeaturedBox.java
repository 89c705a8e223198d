package com.mobile.newFramework.objects.statics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.mobile.newFramework.objects.catalog.FeaturedProductBox;

/**
 * Both initialize overloads report success without reading anything, so JSON passed in is ignored
 * and no fields are filled from it.
 */
public class StaticFeaturedBox extends FeaturedProductBox {

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StaticFeaturedBox> CREATOR = new Parcelable.Creator<StaticFeaturedBox>() {
        @Override
        public StaticFeaturedBox createFromParcel(Parcel source) {
            return new StaticFeaturedBox(source);
        }

        @Override
        public StaticFeaturedBox[] newArray(int size) {
            return new StaticFeaturedBox[size];
        }
    };

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public boolean initialize(JsonObject json) {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The parcel layout is exactly the parent's because this class adds no fields of its own.
     */
    private StaticFeaturedBox(Parcel source) {
        super(source);
    }
}
