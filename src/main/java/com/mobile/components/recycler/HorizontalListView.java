/*
 * Horizontal RecyclerView. Both constructors install a left-to-right, non-reversed
 * HorizontalLinearLayout and turn on nested scrolling.
 */
package com.mobile.components.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalListView extends RecyclerView {

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new HorizontalLinearLayout(context));
        setNestedScrollingEnabled(true);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new HorizontalLinearLayout(context));
        setNestedScrollingEnabled(true);
    }

    /**
     * Only true changes anything: the direction then follows the locale, while false leaves the
     * current direction as it is.
     */
    public final void setLocaleDirection(boolean isRtl) {
        if (isRtl) {
            setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // View.post queues the object on the UI thread, so it runs after setAdapter has returned.
        post(new androidx.constraintlayout.helper.widget.a_2(this, 3));
    }

    @Override
    public final void stopScroll() {
        // A NullPointerException raised by the superclass while stopping a scroll is dropped, so
        // callers such as detach or adapter changes do not fail on it.
        try {
            super.stopScroll();
        } catch (NullPointerException e) {
            // ignored
        }
    }

    /**
     * Inner class of the list. It locks scrolling to the horizontal axis whatever orientation a
     * caller might later set.
     */
    public class HorizontalLinearLayout extends LinearLayoutManager {

        public HorizontalLinearLayout(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public final boolean canScrollHorizontally() {
            return true;
        }

        @Override
        public final boolean canScrollVertically() {
            return false;
        }
    }
}
