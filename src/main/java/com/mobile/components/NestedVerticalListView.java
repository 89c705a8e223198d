package com.mobile.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ListView;

public class NestedVerticalListView extends ListView {
    /**
     * dx and dy sum the absolute movement since ACTION_DOWN; lastX and lastY hold the previous
     * event position.
     */
    public float dy, dx, lastX, lastY;

    public NestedVerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            public int mScrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
                ViewParent vp = getParent();

                if (vp == null) {
                    return;
                }
                boolean isEnabled = false;

                // Only while the user is touch-scrolling this list
                if (mScrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    // Top means the first item is showing and its top edge is not above the list,
                    // for example a top of 0.
                    boolean scrolledToTop = firstVisibleItem == 0 && getChildAt(0).getTop() >= 0;
                    boolean scrolledToBottom = totalItemCount == (firstVisibleItem + visibleItemCount) &&
                            getChildAt(getChildCount() - 1).getBottom() == getHeight();

                    // The parent is blocked only between the edges. At the top or bottom it may
                    // take over the scroll.
                    isEnabled = !scrolledToTop && !scrolledToBottom;

                    vp.requestDisallowInterceptTouchEvent(isEnabled);
                }
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // A null adapter is treated like an empty list.
        int count = getAdapter() != null ? getAdapter().getCount() : 0;

        if (count == 0) {
            // The ListView is empty.
            getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        // visible is the number of rows on screen, so first plus visible equals getCount() only
        // when the last row is showing. bottomReached also needs the last child's bottom to
        // match the height.
        int visible = last - first + 1;

        boolean topReached = first == 0 && getChildAt(0).getTop() >= 0;
        boolean bottomReached = getCount() == first + visible && getChildAt(getChildCount() - 1).getBottom() == getHeight();
        // At the top with the finger moving down, or at the bottom moving up, the parent gets the
        // gesture.
        if (topReached && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() > lastY) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onInterceptTouchEvent(ev);
        } else if (bottomReached && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() < lastY) {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onInterceptTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // disable this ListView's parent from intercepting touch event
                getParent().requestDisallowInterceptTouchEvent(true);

                // initialize starting values
                dy = 0;
                dx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();

                // accumulate movement deltas
                dx += Math.abs(curX - lastX);
                dy += Math.abs(curY - lastY);

                // reset last x and last y values
                lastX = curX;
                lastY = curY;

                // if the movement was mostly horizontal, let the parent
                // intercept the touch events
                if (dx > dy) {
                    // allow this ListView's parent to intercept touch events
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_UP:
                // always give parent control on an ACTION_UP
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // get scroll events
        return super.onInterceptTouchEvent(ev);
    }

}
