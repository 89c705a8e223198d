package com.mobile.newFramework.objects.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.home.base.BaseTeaserObject;
import com.mobile.newFramework.objects.home.type.TeaserGroupType;

/**
 * Featured Product Box
 */

public class FeaturedProductBox extends BaseTeaserObject {

    public static final Parcelable.Creator<FeaturedProductBox> CREATOR = new Parcelable.Creator<FeaturedProductBox>() {
        @Override
        public FeaturedProductBox createFromParcel(Parcel in) {
            return new FeaturedProductBox(in);
        }

        @Override
        public FeaturedProductBox[] newArray(int size) {
            return new FeaturedProductBox[size];
        }
    };

    public FeaturedProductBox() {
        // Tags the box with the top-sellers teaser group type. Boxes rebuilt from a Parcel keep
        // whatever type the superclass reads back instead.
        super(TeaserGroupType.TOP_SELLERS.getType());
    }

    /**
     * Constructor
     */
    public FeaturedProductBox(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds no fields of its own, so the parcel layout is exactly the superclass's.
        super.writeToParcel(dest, flags);
    }

    @Override
    public boolean hasData() {
        // Always reports data, whatever the teaser holds.
        return true;
    }
}
