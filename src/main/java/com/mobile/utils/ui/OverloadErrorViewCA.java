/*
 * Works like the LoadingState view, but the callback is a DataState and there are no setup or show
 * methods. Lifecycle, callback and show flag therefore come only from the data-binding adapters.
 * These adapters share attribute names with the other view and are told apart by the view type
 * they accept. While attached, the view observes the lifecycle, and each ON_RESUME calls retry
 * when the show flag is set and a callback exists.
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
import app.ui.state.DataState;

public class OverloadErrorViewCA extends View implements LifecycleObserver {

    public Lifecycle lifecycle;
    public DataState errorStateCallback;

    public boolean show = false;

    @BindingAdapter({"lifecycleOwner", "errorStateCallback"})
    public static void bindLifecycleAndCallback(@NonNull OverloadErrorViewCA view,
                                                @Nullable LifecycleOwner lifecycleOwner,
                                                @Nullable DataState callback) {
        // Registers immediately only when already attached; otherwise onAttachedToWindow registers
        // it, and onDetachedFromWindow removes it again.
        if (lifecycleOwner != null) {
            view.setLifecycle(lifecycleOwner.getLifecycle());
            if (view.isAttachedToWindow())
                lifecycleOwner.getLifecycle().addObserver(view);
        }

        if (callback != null) {
            view.setOnErrorStateCallback(callback);
        }
    }

    @BindingAdapter("showOverload")
    public static void bindShowOverload(OverloadErrorViewCA view, boolean show) {
        // Tracks an overload event each time true is bound; false just clears the flag so
        // ON_RESUME stops retrying.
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

    private void setOnErrorStateCallback(DataState errorStateCallback) {
        this.errorStateCallback = errorStateCallback;
    }

    private void setShow(boolean show) {
        this.show = show;
    }

    @SuppressWarnings("unused")
    public OverloadErrorViewCA(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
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
        if (show && errorStateCallback != null)
            errorStateCallback.retry();
    }
}
