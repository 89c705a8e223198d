/*
 * Holds a campaign's id and display name as an immutable value that can be passed between Android
 * components as a Parcelable, with CREATOR rebuilding it through the Parcel constructor.
 */
package com.mobile.newFramework.objects.home;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class TeaserCampaign implements Parcelable {
    public static final Creator<TeaserCampaign> CREATOR = new Creator<TeaserCampaign>() {
        @Override
        public TeaserCampaign createFromParcel(Parcel parcel) {
            return new TeaserCampaign(parcel);
        }

        @Override
        public TeaserCampaign[] newArray(int i) {
            return new TeaserCampaign[i];
        }
    };
    private final String id;
    private final String name;

    public TeaserCampaign(@NonNull String name, @NonNull String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the name field, because the class keeps no separate title.
     */
    public String getTitle() {
        return this.name;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Writes id before name, and the Parcel constructor reads them back in this same order, so
        // the two methods must change together.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    public TeaserCampaign(@NonNull Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
    }
}
