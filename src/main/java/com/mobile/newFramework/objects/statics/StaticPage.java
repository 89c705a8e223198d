/*
 * Holds a CMS page's HTML, its featured boxes and an optional redirect as Gson reads them. The
 * page moves through a Parcel in the fixed order html, boxes, redirect. The has* checks treat null
 * and empty alike, and getFeaturedBoxes never returns null.
 */
package com.mobile.newFramework.objects.statics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.pojo.RedirectEntity;

import java.util.ArrayList;

/**
 * A CMS page (terms, help, about ...): its HTML, the featured boxes shown under it and, when the
 * page has moved, where it redirects to.
 */
public class StaticPage implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("html")
    private String html;

    @Expose
    @SerializedName("featured_boxes")
    private ArrayList<StaticFeaturedBox> featuredBoxes = new ArrayList<>();

    @Expose
    @SerializedName("redirect_entity")
    private RedirectEntity redirectEntity;

    public StaticPage() {
    }

    /**
     * Must read in writeToParcel's order; createTypedArrayList replaces the initialized list and
     * gives null if null was written, a case getFeaturedBoxes covers.
     */
    private StaticPage(Parcel in) {
        html = in.readString();
        featuredBoxes = in.createTypedArrayList(StaticFeaturedBox.CREATOR);
        redirectEntity = in.readParcelable(RedirectEntity.class.getClassLoader());
    }

    public String getHtml() {
        return html;
    }

    public boolean hasHtml() {
        return html != null && !html.isEmpty();
    }

    public boolean hasFeaturedBoxes() {
        return featuredBoxes != null && !featuredBoxes.isEmpty();
    }

    public ArrayList<StaticFeaturedBox> getFeaturedBoxes() {
        // Returns a fresh empty list when the field is null, so adding to it changes nothing on
        // the page.
        return featuredBoxes != null ? featuredBoxes : new ArrayList<>();
    }

    public RedirectEntity getRedirectEntity() {
        return redirectEntity;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        // Reads nothing from jsonObject and always returns true.
        return true;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (html, boxes, redirect) is the one the Parcel constructor reads.
        dest.writeString(html);
        dest.writeTypedList(featuredBoxes);
        dest.writeParcelable(redirectEntity, flags);
    }

    public static final Creator<StaticPage> CREATOR = new Creator<StaticPage>() {
        @Override
        public StaticPage createFromParcel(Parcel source) {
            return new StaticPage(source);
        }

        @Override
        public StaticPage[] newArray(int size) {
            return new StaticPage[size];
        }
    };
}
