package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Cross-sell entity extended with a headline, a description, coverage lines and selectable plans.
 */
public class PreCartCrossSellEntity extends CrossSellEntity {

    @SerializedName("headline")
    private String headline;

    @SerializedName("description")
    private String description;

    @SerializedName("coverage")
    private ArrayList<String> coverage;

    @SerializedName("plans")
    private ArrayList<CrossSellEntityPlan> plans;

    @VisibleForTesting
    public PreCartCrossSellEntity() {
    }

    /**
     * Parent fields come first, then these four, matching writeToParcel; the parent must be read
     * before description.
     */
    public PreCartCrossSellEntity(final Parcel in) {
        super(in);
        description = in.readString();
        coverage = in.createStringArrayList();
        // Plans are rebuilt through CrossSellEntityPlan.CREATOR, so the plan parcel layout is part
        // of this one.
        plans = in.createTypedArrayList(CrossSellEntityPlan.CREATOR);
        headline = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<String> getCoverage() {
        return coverage;
    }

    public ArrayList<CrossSellEntityPlan> getPlans() {
        return plans;
    }

    public String getHeadline() {
        return headline;
    }

    @VisibleForTesting
    public void setHeadline(final String headline) {
        this.headline = headline;
    }

    @VisibleForTesting
    public void setCoverage(final ArrayList<String> coverage) {
        this.coverage = coverage;
    }

    @VisibleForTesting
    public void setPlans(final ArrayList<CrossSellEntityPlan> plans) {
        this.plans = plans;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(description);
        dest.writeStringList(coverage);
        dest.writeTypedList(plans);
        dest.writeString(headline);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared here so a parcelled instance comes back as this subclass; the parent's creator
     * would build a plain CrossSellEntity and leave these fields unread.
     */
    public static final Parcelable.Creator<PreCartCrossSellEntity> CREATOR = new Parcelable.Creator<PreCartCrossSellEntity>() {
        @Override
        public PreCartCrossSellEntity createFromParcel(final Parcel in) {
            return new PreCartCrossSellEntity(in);
        }

        @Override
        public PreCartCrossSellEntity[] newArray(final int size) {
            return new PreCartCrossSellEntity[size];
        }
    };
}
