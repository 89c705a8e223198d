package com.mobile.components.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Scroll view that gives up a gesture once it has moved further sideways than vertically, so
 * horizontal children inside it keep receiving their swipes.
 */
public class ScrollViewWithHorizontal extends NoNestedScrollView {

    public float totalDeltaX, totalDeltaY, lastX, lastY;
    public boolean scrollingEnabled = true;

    // --------------------------------------------------------------------------
    //                                  CONSTRUCTORS
    // --------------------------------------------------------------------------

    public ScrollViewWithHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ScrollViewWithHorizontal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // --------------------------------------------------------------------------
    //                                  PUBLIC METHODS
    // --------------------------------------------------------------------------

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // --------------------------------------------------------------------------
    //                                  PUBLIC METHODS
    // --------------------------------------------------------------------------

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // While disabled it never intercepts, so children get every touch event.
        if (!scrollingEnabled)
            return false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Totals restart on each new gesture; super still sees ACTION_DOWN so it can track
                // the gesture it might intercept later.
                totalDeltaX = 0.0f;
                totalDeltaY = 0.0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // Absolute values are summed, so back-and-forth motion counts too. Example: moves
                // of +6 then -6 in x and +4 in y give 12 against 4, so the gesture stays with the
                // child.
                totalDeltaX += Math.abs(x - lastX);
                totalDeltaY += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is gated; later events of a gesture already started go to super as
        // usual.
        if (ev.getAction()!=MotionEvent.ACTION_DOWN){
            return super.onTouchEvent(ev);
        } else {
            if (scrollingEnabled){
                return super.onTouchEvent(ev);
            } else {
                // This is false here. Not consuming the down event means the rest of that gesture
                // is not delivered to this view.
                return scrollingEnabled;
            }
        }
    }
}
