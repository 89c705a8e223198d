package com.mobile.components.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.analytics.Logger2;

import com.mobile.components.infiniteviewpager.InfiniteViewPager;

/**
 * Extends {@link InfiniteViewPager}
 * Wraps touch events in a try/catch
 */
public class InfiniteViewPagerWithZoom extends InfiniteViewPager {

// ----------------------------------------------->

    public boolean zoomEnabled = true;

// ------------------------------------------>

    /**
     * Constructs a new instance of InfiniteViewPagerWithZoom
     * @param context the current {@link Context}
     * @param attrs the xml attributes of the view
     */
    public InfiniteViewPagerWithZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

// ----------------------------------------------->

    /**
     * Ignores touch events while disabled
     * Returns false if the pager throws an IllegalArgumentException
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While zoomEnabled is false the pager neither intercepts nor consumes touches, so
        // children receive the whole gesture.
        if (zoomEnabled){
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e){
                // An IllegalArgumentException from the pager is logged with the caller stack and
                // the event is reported as not handled, instead of propagating.
                Logger2.logCallerStack();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Ignores touch events while disabled
     * Returns false if the pager throws an IllegalArgumentException
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Same gating as onInterceptTouchEvent, so both touch paths stay consistent.
        if (zoomEnabled){
            try {
                return super.onTouchEvent(ev);
            } catch (IllegalArgumentException e){
                Logger2.logCallerStack();
                return false;
            }
        } else {
            return false;
        }
    }
}
