/*
 * Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms:play-services-ads), which the
 * registry does not serve with its dependencies. No ad is ever served: every load ends in "no fill",
 * so the app hides the slot.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A native ad's assets. No instance is ever made here, since no ad is served. */
public abstract class NativeAd {
    public abstract Image getIcon();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** An image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
