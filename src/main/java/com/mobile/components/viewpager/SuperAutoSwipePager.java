/*
 * An abstract ViewPager that can step through its pages on a timer. startAutoSwipe does nothing
 * unless autoSwipeEnabled is true. When it runs, it swaps the pager's internal scroller through
 * reflection for one with a fixed one-second animation, then starts a Timer. Every five seconds
 * the Timer's SwipeTask posts a one-page move to the UI thread, wrapping at either end. Touch
 * handling pauses the timer on down or move and restarts it on up or cancel, so automatic moves do
 * not fight a drag. autoSwipeEnabled must be true before startAutoSwipe or startTimer is called.
 */
package com.mobile.components.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Logger2;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Define an abstract {@link ViewPager} which can swipe through its pages automatically
 */
public abstract class SuperAutoSwipePager extends ViewPager {

// ----------------------------------------------->

    public boolean autoSwipeEnabled = false;
    /**
     * Read at every tick, so changing it takes effect on the next swipe without restarting the
     * timer.
     */
    public boolean reverseDirection = false;

// ----------------------------------------------->

    public final class FixedDurationScroller extends Scroller {

        public final int duration;

        public FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored, so every scroll this scroller drives, automatic
            // or not, animates over the fixed duration.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

// ----------------------------------------------->

    /**
     * Construct new instance
     * @param context the current {@link Context}
     * @param attrs the xml attributes of the view
     */
    public SuperAutoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

// ----------------------------------------------->

    public final class SwipeTask extends TimerTask {

        @Override
        public final void run() {
            // TimerTask.run executes on the Timer's background thread; post hands the page change
            // to the view's UI thread.
            post(() -> {
                final boolean reverse = reverseDirection;
                final int currentItem = getCurrentItem();
                int newItem = reverse ? currentItem -1 : currentItem + 1;
                final int pageCount = getPageCount(SuperAutoSwipePager.this);
                // The zero-page guard keeps the modulo below from dividing by zero.
                if (pageCount != 0){
                    if (newItem < 0){newItem = pageCount-1;}
                    // Wrapping example with 5 pages: forward from index 4 gives 5 % 5 = 0; reverse
                    // from 0 gives -1, which becomes 4.
                    setCurrentItem(newItem % pageCount, true);
                    getCurrentItem();
                    Logger2.logStackTrace();
                }
            });
        }
    }

    // --------------------------------------------------------------------------
    //                                  GETTERS/SETTERS
    // --------------------------------------------------------------------------

    public static int getPageCount(SuperAutoSwipePager pager){
        // Returns 0 when no adapter is set, per getAdapterCount.
        return pager.getAdapterCount();
    }
    private int getAdapterCount(){
        final PagerAdapter adapter = getAdapter();
        if (adapter != null){
            return adapter.getCount();
        } else {
            return 0;
        }
    }

    private void setSlowSwipeDuration(int duration) {
        try {
            Field mScroller;
            // Reads ViewPager's private fields mScroller and sInterpolator by name. The pager's
            // own interpolator is reused, so only the timing changes. Any failure is logged and
            // the default scroller stays in place.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);
            final Scroller viewPagerMScroller = new FixedDurationScroller(getContext(), (Interpolator)
                    sInterpolator.get(null), duration);
            mScroller.set(this, viewPagerMScroller);
        } catch (Exception e) {
            Logger2.logException("WARNING ON SLOW SWIPE", e);
        }

    }


    public final void startAutoSwipe(){
        if (!autoSwipeEnabled) return;
        // Each automatic page change animates for 1000 ms, well inside the 5000 ms tick period.
        setSlowSwipeDuration(1000);
        startTimer();
    }

    // --------------------------------------------------------------------------
    //                                  TIMER UTILS
    // --------------------------------------------------------------------------

    public Timer timer = null;
    /**
     * timer and swipeTask are created together and cleared together; both null means auto-swipe is
     * stopped.
     */
    public SwipeTask swipeTask = null;

    /**
     * Synchronized because it is called from touch handling and from startAutoSwipe. The null
     * check keeps repeated calls from scheduling a second task.
     */
    public synchronized void startTimer() {
        if (!autoSwipeEnabled) return;
        if ((swipeTask == null) && (timer == null)){
            timer = new Timer();
            swipeTask = new SwipeTask();
            // First swipe after 5000 ms, then one every 5000 ms.
            timer.schedule(swipeTask, 5000,5000);
        }
    }

    public synchronized void stopTimer() {
        if (!autoSwipeEnabled && timer == null) return;
        if (swipeTask != null && timer != null){
            // A cancelled Timer cannot schedule again, so both references are dropped and
            // startTimer builds new ones.
            timer.cancel();
            swipeTask = null;
            timer = null;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move pause auto-swipe. Up and cancel restart it, and the restarted timer waits
        // a full 5000 ms before the next swipe. The event always reaches the base pager afterward.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopTimer();
                break;

            case MotionEvent.ACTION_MOVE:
                stopTimer();
                break;

            case MotionEvent.ACTION_CANCEL:
                startTimer();
                break;

            case MotionEvent.ACTION_UP:
                startTimer();
                break;
        }
        return super.onTouchEvent(event);
    }

}
