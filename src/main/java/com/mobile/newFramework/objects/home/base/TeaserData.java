/*
 * Extends the product model with teaser fields: a title, a subtitle, a landscape image, a Unix
 * timestamp for a countdown, and three positions that callers set after creation. Gson fills the
 * annotated fields, while initialize(JsonObject) does nothing and returns false. Parceling writes
 * the superclass state first and then the four teaser fields. The three positions are not
 * parceled, so they come back as zero.
 */
package com.mobile.newFramework.objects.home.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.product.pojo.ProductMultiple;

public class TeaserData extends ProductMultiple {

    public static final Parcelable.Creator<TeaserData> CREATOR = new Parcelable.Creator<TeaserData>() {

        @Override
        public TeaserData createFromParcel(Parcel source) {
            return new TeaserData(source);
        }

        @Override
        public TeaserData[] newArray(int size) {
            return new TeaserData[size];
        }
    };

    private int mainTeaserPosition;
    private int teaserContainerPosition;
    private int teaserPosition;
    @SerializedName("title")
    @Expose
    public String mTitle;
    @SerializedName("sub_title")
    @Expose
    private String mSubTitle;
    @SerializedName("image_landscape")
    @Expose
    private String mImageLandscape;

    @SerializedName("unix_time")
    @Expose
    private long mTimerInMillis;

    /**
     * Default constructor.
     */
    public TeaserData() {
        super();
    }

    public String getImage() {
        return getImageUrl();
    }

    public int getMainTeaserPosition() {
        return mainTeaserPosition;
    }

    public String getName() {
        return this.name;
    }

    /**
     * @return Timer in Milliseconds
     */
    public long getRealTimer() {
        // The stored value is treated as Unix seconds, so it is scaled to milliseconds before the
        // current time is subtracted. For example, 1,000 s with the clock at 900,000 ms leaves
        // 100,000 ms. A negative result means the moment has passed.
        return mTimerInMillis * 1000 - System.currentTimeMillis();
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public int getTeaserContainerPosition() {
        return teaserContainerPosition;
    }

    public int getTeaserPosition() {
        return teaserPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean hasTimer() {
        // True for any positive timestamp, even one already in the past, while hasValidRealTimer
        // also checks expiry.
        return mTimerInMillis > 0;
    }

    /**
     * Check if this instance has a timer in millis and if the timer has not yet expired.
     */
    public boolean hasValidRealTimer() {
        // An unset timestamp of 0 gives a negative remaining time here, so it counts as invalid.
        return getRealTimer() > 0L;
    }

    public void setMainTeaserPosition(int mainTeaserPosition) {
        this.mainTeaserPosition = mainTeaserPosition;
    }

    public void setTeaserContainerPosition(int teaserContainerPosition) {
        this.teaserContainerPosition = teaserContainerPosition;
    }

    public void setTeaserPosition(int teaserPosition) {
        this.teaserPosition = teaserPosition;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must be written first because TeaserData(Parcel) calls super(in)
        // before it reads these four values in the same order.
        super.writeToParcel(dest, flags);

        dest.writeString(this.mTitle);
        dest.writeString(this.mSubTitle);
        dest.writeString(this.mImageLandscape);
        dest.writeLong(this.mTimerInMillis);
    }

    public TeaserData(Parcel in) {
        super(in);
        this.mTitle = in.readString();
        this.mSubTitle = in.readString();
        this.mImageLandscape = in.readString();
        this.mTimerInMillis = in.readLong();
    }

    public String getImage(Boolean isLandscape) {
        // isLandscape is a boxed Boolean that is unboxed here, so a null argument throws a
        // NullPointerException. False falls back to the inherited image URL.
        return (isLandscape) ? mImageLandscape : getImageUrl();
    }
}
