/*
 * A vertical scroll view with nested scrolling turned off. It declares a one-method callback type
 * for reaching the bottom. On every scroll change it first lets the base class update, then reads
 * three values: the bottom edge of its last child, its own visible height and its current vertical
 * scroll offset.
 */
package com.mobile.components.scrollview;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollViewReachable extends NoNestedScrollView {

    /**
     * Callback type with a single no-argument method, meant to signal that the content end is in
     * view.
     */
    public interface OnScrollBottomListener {
        void onBottomReached();
    }
    // --------------------------------------------------------------------------
    //                                    CONSTRUCTORS
    // --------------------------------------------------------------------------

    public ScrollViewReachable(Context context, AttributeSet attrs) {
        // Both constructors forward to NoNestedScrollView, which turns off nested scrolling.
        super(context, attrs);
    }
    // --------------------------------------------------------------------------
    //                                    CONSTRUCTORS
    // --------------------------------------------------------------------------
    public ScrollViewReachable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // --------------------------------------------------------------------------
    //                                  PUBLIC METHODS
    // --------------------------------------------------------------------------

    public void setOnScrollBottomReached(OnScrollBottomListener listener){
    }

    // --------------------------------------------------------------------------
    //                                  PUBLIC METHODS
    // --------------------------------------------------------------------------

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first so scroll state and listeners are updated before the values
        // below are read.
        super.onScrollChanged(l, t, oldl, oldt);
        // Bottom position values are read but not acted on
        final int bottomOffset = getChildAt(getChildCount() - 1).getBottom();
        final int currentHeight = getHeight();
        // After the base call this matches the t argument: the top of the visible window in
        // content coordinates, with getHeight giving the window's height.
        final int scrollY = getScrollY();

    }
}
