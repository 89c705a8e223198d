/*
 * Stand-in for Google Mobile Ads / Ad Manager (com.google.android.gms:play-services-ads), which the
 * registry does not serve with its dependencies. No ad is ever served: every load ends in "no fill",
 * so the app hides the slot.
 */
package com.google.android.gms.ads;

/** Told how a load ended. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
