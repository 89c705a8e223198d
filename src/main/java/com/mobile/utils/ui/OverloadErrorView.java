/*
 * A view, GONE from construction, that retries a screen's load when the screen resumes after an
 * overload error. The lifecycle and LoadingState callback arrive through the data-binding adapter
 * or setup. The show flag is raised by the showOverload adapter or show. While attached, the view
 * observes the lifecycle, so each ON_RESUME calls retry if the flag is set. Observation follows
 * the window: attaching adds the observer and detaching removes it.
 */
package com.mobile.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.cookies.DeepLinkHelper;
import app.ui.state.LoadingState;

public class OverloadErrorView extends View implements LifecycleObserver {

    public Lifecycle lifecycle;
    public LoadingState errorStateCallback;

    public boolean show = false;

    @BindingAdapter({"lifecycleOwner", "errorStateCallback"})
    public static void bindLifecycleAndCallback(@NonNull OverloadErrorView view,
                                                @Nullable LifecycleOwner lifecycleOwner,
                                                @Nullable LoadingState callback) {
        // Adds the observer at once only if already attached; otherwise onAttachedToWindow adds it
        // later.
        if (lifecycleOwner != null) {
            view.setLifecycle(lifecycleOwner.getLifecycle());
            if (view.isAttachedToWindow())
                lifecycleOwner.getLifecycle().addObserver(view);
        }

        // A null callback keeps the one already set, whereas setup overwrites it with null.
        if (callback != null) {
            view.setOnErrorStateCallback(callback);
        }
    }

    @BindingAdapter("showOverload")
    public static void bindShowOverload(OverloadErrorView view, boolean show) {
        // Each true binding records an overload event, so rebinding true tracks it again; false
        // only clears the flag.
        if (show) {
            DeepLinkHelper.trackOverload(view.getContext());
            view.setShow(true);
        } else {
            view.setShow(false);
        }
    }

    private void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    private void setOnErrorStateCallback(LoadingState errorStateCallback) {
        this.errorStateCallback = errorStateCallback;
    }

    private void setShow(boolean show) {
        this.show = show;
    }

    public OverloadErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Nothing in this class changes visibility; the show flag only gates retry.
        setVisibility(View.GONE);
    }

    public final void setup(@Nullable Lifecycle lifecycle,
                            @Nullable LoadingState callback) {
        if (lifecycle != null) {
            setLifecycle(lifecycle);
            if (isAttachedToWindow())
                lifecycle.addObserver(this);
        }

        setOnErrorStateCallback(callback);
    }

    public final void show() {
        DeepLinkHelper.trackOverload(getContext());
        setShow(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycle != null) lifecycle.addObserver(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (lifecycle != null) lifecycle.removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void refreshData() {
        // Retry runs only once an overload has been shown and a callback exists.
        if (show && errorStateCallback != null)
            errorStateCallback.retry();
    }
}
