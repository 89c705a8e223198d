package components

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main thread that reads the time left from a fixed end point on every tick,
 * so slow ticks do not make it drift. onTick runs about once a second with the time left;
 * onFinish runs once at the end, unless the timer was cancelled.
 */
abstract class AccurateCountdownTimer(private val millisInFuture: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var endTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val left = endTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                onFinish()
            } else {
                onTick(left)
                handler.postDelayed(this, minOf(TICK_INTERVAL, left))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    /** Starts (or restarts) the countdown from the full duration. */
    fun start() {
        cancel()
        running = true
        endTime = SystemClock.elapsedRealtime() + millisInFuture
        handler.post(tick)
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }

    private companion object {
        const val TICK_INTERVAL = 1000L
    }
}
