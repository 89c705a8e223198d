/*
 * Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms:play-services-ads), which the
 * registry does not serve with its dependencies. No ad is ever served: every load ends in "no fill",
 * so the app hides the slot.
 */
package com.google.android.gms.ads.nativead;

/** A custom-format ad's named assets. No instance is ever made here, since no ad is served. */
public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    void performClick(String assetName);

    void recordImpression();

    void destroy();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
