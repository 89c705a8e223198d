/*
 * Turns a horizontal RecyclerView into a page-snapping slider that moves forward by itself on a
 * ticker timer. bind stores the page count, start position and looping mode, scrolls to the start
 * item and starts the timer the first time it runs. startTimer reads ticks inside the bound
 * lifecycle's coroutine scope and smooth-scrolls to the next item. A touch stops the timer, and
 * when the following scroll settles, onScrollStateChanged reports the page now showing and
 * restarts the timer. The flags tickReady, touchIntercepted and timerStarted link these paths, and
 * each is read and written on the main thread.
 */
package com.mobile.components.slider

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.callbacks4.ViewBinder
import app.slider.AbsolutePosition
import com.mobile.jutils.DeviceInfoHelper
import com.zando.android.app.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

class GaltetiaRecyclerViewSlider(
    context: Context,
    attr: AttributeSet
) : RecyclerView(context, attr), ViewBinder, CoroutineScope {
    /**
     * Holds the ticker channel itself, while timerListener is the coroutine that reads from it;
     * startTimer and onInterceptTouchEvent always cancel both together.
     */
    private var timerJob: ReceiveChannel<Unit>? = null
    private var timerListener: Job? = null
    var pageListener: OnPageSelectedListener? = null
    private var timerStarted = false
    private var touchIntercepted = false
    private val scope = CoroutineScope(Dispatchers.Main)
    private val smoothScroller = TargetSmoothScroller(context)
    private var lifecycle: Lifecycle? = null
    private var tickReady = false
    private var looping: Boolean = false
    /**
     * Stores the caller's object, so the assignment inside the timer loop changes the position the
     * caller sees.
     */
    private var currentPosition = AbsolutePosition(0)
    var autoSwipeEnable: Boolean = false
        private set
    private var timerInterval: Long = 5000L
    private var pageCount: Int = 0
    private var baseWidth: Int? = null

    /**
     * Gives a start index that is a multiple of pageCount, so the looping list opens on the first
     * page: with 3 pages it is 303, and 303 % 3 is 0.
     */
    private val offsetAmount: Int
        get() = if (looping) pageCount * 100 + pageCount else 0

    init {
        val snapHelper: SnapHelper = PagerSnapHelper()
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        isNestedScrollingEnabled = false
        snapHelper.attachToRecyclerView(this)
    }

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    override fun bind(
        autoSwipeEnable: Boolean,
        lifecycle: Lifecycle?,
        pageCount: Int,
        currentPosition: AbsolutePosition,
        looping: Boolean,
        sideSpace: Int
    ) {
        this.lifecycle = lifecycle
        this.pageCount = pageCount
        this.autoSwipeEnable = autoSwipeEnable
        this.currentPosition = currentPosition
        this.looping = looping
        // Makes the next tick only re-arm the timer, so a rebind never swipes straight away.
        tickReady = false
        if (this.looping && pageCount > 1) {
            smoothScroller.targetPosition = offsetAmount
            // The width is read once and cached, so binding again does not keep halving it: 600
            // becomes 300 on every bind, not 150 and then 75.
            val width = baseWidth ?: layoutParams.width.also { baseWidth = it }
            if (width != LayoutParams.MATCH_PARENT) layoutParams.width = (width * 0.5).toInt()
            val itemWidth = context.run {
                if (DeviceInfoHelper.isTablet(this)) resources.getDimensionPixelSize(R.dimen.dimen_500dp)
                else resources.getDimensionPixelSize(R.dimen.base_dimen_300dp)
            } + resources.getDimensionPixelSize(R.dimen.dimen_8dp)
            // Centers the starting item within the visible width
            val offsetByItem =
                (DeviceInfoHelper.getScreenWidth(context) - sideSpace - itemWidth) / 2
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                offsetAmount,
                offsetByItem
            )
        } else {
            scrollToPosition(currentPosition.absolutePosition)
        }
        // Later binds keep the timer already running.
        if (!timerStarted) startTimer()
    }

    fun startTimer() {
        timerListener?.cancel()
        timerJob?.cancel()
        autoSwipeEnable = true
        timerStarted = true
        // With an initial delay of 0 the first tick comes at once and only sets tickReady, so the
        // first swipe comes one full interval later, 5000 ms unless setTimer changed it.
        val channel = ticker(timerInterval, 0)
        timerJob = channel
        // Ticks are only read when a lifecycle was bound, and the coroutine ends with that
        // lifecycle's scope.
        timerListener = lifecycle?.coroutineScope?.launch {
            withContext(Dispatchers.Main) {
                for (tick in channel) {
                    // The first tick after (re)starting only arms the timer
                    if (tickReady) {
                        // If no item is fully visible, the lookup gives -1, so the target becomes
                        // 0.
                        var targetPosition =
                            (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() + 1
                        if (targetPosition > pageCount - 1) {
                            targetPosition = 0
                        }
                        // Waits for the scroll request to finish before the next tick is read, so
                        // ticks are handled one at a time.
                        coroutineScope {
                            launch {
                                // Views may only be touched on the main
                                // thread.
                                withContext(Dispatchers.Main) {
                                    // Ticks that arrive while the view is not shown or auto swipe
                                    // is disabled are dropped.
                                    if (isShown && autoSwipeEnable) {
                                        currentPosition.absolutePosition = targetPosition
                                        if (looping) {
                                            smoothScroller.targetPosition = targetPosition
                                            smoothScrollToPosition(
                                                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                                            )
                                        } else {
                                            // Forward moves use the slower custom scroller, while
                                            // wrapping back to 0 uses the standard smooth scroll.
                                            if (targetPosition != 0) {
                                                smoothScroller.targetPosition = targetPosition
                                                (layoutManager as LinearLayoutManager).startSmoothScroll(
                                                    smoothScroller
                                                )
                                            } else {
                                                smoothScrollToPosition(targetPosition)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else
                        tickReady = true
                }
            }
        }
    }

    /**
     * Any touch while the timer runs stops it and turns auto swipe off, and the event still goes
     * to the normal intercept logic.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (timerStarted) {
            autoSwipeEnable = false
            timerJob?.cancel()
            timerListener?.cancel()
            touchIntercepted = true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollStateChanged(state: Int) {
        // The timer resumes only here, once a scroll that follows an intercepted touch settles.
        if (touchIntercepted && state == SCROLL_STATE_IDLE && timerStarted) {
            tickReady = false
            touchIntercepted = false
            val firstVisible = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (firstVisible >= 0 && pageCount > 0) {
                // The modulo maps looping positions back to real pages: with 3 pages, position 304
                // is reported as page 1.
                pageListener?.onPageSelected(firstVisible % pageCount)
            }
            // tickReady was cleared just above, so after a manual swipe a full interval passes
            // before the next automatic one.
            startTimer()
        }
        super.onScrollStateChanged(state)
    }

    fun setAutoSwipeEnable(enable: Boolean) {
        autoSwipeEnable = enable
    }

    fun setTimer(value: Long) {
        timerInterval = value
    }

    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    private class TargetSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Each pixel takes 50 divided by the screen dpi in milliseconds, so one inch of travel
            // takes 50 ms on any screen.
            return 50f / displayMetrics.densityDpi
        }

        override fun getVerticalSnapPreference(): Int {
            // Affects only vertical alignment, and the horizontal snap keeps the superclass
            // preference.
            return SNAP_TO_ANY
        }
    }
}
