package com.mobile.components.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Simple drawer layout
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    // ------------------------> CONSTRUCTORS

    public DrawerLayout(Context context, AttributeSet attrs){this(context, attrs, 0); }
    public DrawerLayout(Context context, AttributeSet attrs, int def){super(context, attrs, def); }

    // ------------------------> OVERRIDE METHODS

    // Swallows any error thrown while intercepting touch events
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any Throwable, including Errors, is printed and treated as not intercepted, so the touch
        // goes on to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }
}
