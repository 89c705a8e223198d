/*
 * Stand-in for Android Browser Helper's TwaLauncher (com.google.androidbrowserhelper), which the
 * registry does not serve. No Trusted Web Activity provider is assumed, so every launch takes the
 * given fallback strategy; the Custom Tab fallback opens the page in a Custom Tab (androidx.browser).
 */
package com.google.androidbrowserhelper.trusted;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {

    /** Opens the page of the builder in a Custom Tab. */
    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, twaBuilder, providerPackage, completionCallback) -> {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        if (providerPackage != null) {
            customTabsIntent.intent.setPackage(providerPackage);
        }
        customTabsIntent.launchUrl(context, twaBuilder.getUri());
        if (completionCallback != null) {
            completionCallback.run();
        }
    };

    /** How a page is shown when no Trusted Web Activity provider can show it. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder twaBuilder,
                @Nullable String providerPackage, @Nullable Runnable completionCallback);
    }

    private final Context mContext;

    public TwaLauncher(Context context) {
        mContext = context;
    }

    public void launch(TrustedWebActivityIntentBuilder twaBuilder, CustomTabsCallback customTabsCallback,
            @Nullable SplashScreenStrategy splashScreenStrategy, @Nullable Runnable completionCallback,
            FallbackStrategy fallbackStrategy) {
        fallbackStrategy.launch(mContext, twaBuilder, null, completionCallback);
    }
}
