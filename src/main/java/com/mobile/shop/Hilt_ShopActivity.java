/*
 * Hilt base for the shop activity: the constructor registers a listener that injects the activity
 * once its context becomes available. The injected flag keeps injection to one call per instance.
 * Injection casts this to ShopActivity, so only that subclass works.
 */
package com.mobile.shop;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.viewmodel2.ShopActivityInjector;

import com.mobile.view.fragments.BaseActivityMVVM;

public abstract class Hilt_ShopActivity extends BaseActivityMVVM {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ShopActivityInjector) generatedComponent()).inject((ShopActivity) this);
        }
    }

    public Hilt_ShopActivity() {
        super();
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                inject();
            }
        });
    }
}
