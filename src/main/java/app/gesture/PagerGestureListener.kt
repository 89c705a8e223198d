/*
 * Turns raw touches on a PagerView into PagerGestureEvent callbacks. The view's touch listener
 * feeds each event to a GestureDetector that calls back into this listener. Flings become
 * direction events, long presses become a hold press, and confirmed single taps become location
 * events looked up in a region mapper sized to the view. A layout listener keeps that mapper in
 * step with the view's size, and the touch listener pairs each hold press with a release.
 */
package app.gesture

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import com.urbanairship.UALog
import com.urbanairship.android.layout.gestures.PagerGestureEvent
import com.urbanairship.android.layout.gestures.PagerGestureMapper
import com.urbanairship.android.layout.property.GestureDirection
import com.urbanairship.android.layout.property.GestureLocation
import com.urbanairship.android.layout.util.e
import com.urbanairship.android.layout.view.PagerView

internal class PagerGestureListener(view: PagerView, val onGestureDetected: (PagerGestureEvent) -> Unit) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Built from the view's size at construction, which can be zero if the view has not been laid
     * out yet; the layout listener below replaces it.
     */
    var regions = PagerGestureMapper(
        RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()),
        view.e()
    )

    private val detector = GestureDetector(view.context, this)
    /**
     * Set by onLongPress and cleared on the next up or cancel, so each hold press is followed by
     * exactly one release.
     */
    private var longPressed = false

    init {
        // Rebuilds the mapper from the new bounds at the origin; for example, left 0, right 1080,
        // top 0, bottom 1920 gives a 1080 x 1920 rectangle.
        view.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            regions = PagerGestureMapper(
                RectF(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat()),
                view.e()
            )
        }
        // The detector sees each event before the release check, and returning false leaves the
        // event to the view's own touch handling.
        view.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            val action = event.actionMasked
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && longPressed) {
                longPressed = false
                onGestureDetected(PagerGestureEvent.Hold(PagerGestureEvent.Hold.Action.RELEASE))
            }
            false
        }
    }


    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        UALog.w("PagerGestureMapper - mapSwipe: $e1, $e2, $velocityX, $velocityY")
        var gestureEvent: GestureDirection? = null
        // Only single-pointer swipes are mapped to a direction
        if (e1.pointerCount <= 1 && e2.pointerCount <= 1) {
            val (startX, startY) = e1.x to e1.y
            val (endX, endY) = e2.x to e2.y
            val deltaX = (endX - startX).toDouble()
            // Straight-line length of the swipe; for example, 90 px across and 90 px down gives
            // about 127 px, which passes the 120 px cutoff.
            val distance = Math.sqrt(
                (Math.pow(deltaX, 2.0).toFloat() + Math.pow((endY - startY).toDouble(), 2.0).toFloat()).toDouble()
            )
            // Swipes shorter than 120 px are ignored
            if (!(distance < 120.0)) {
                // Uses startY minus endY because screen y grows downward, and together with the
                // next line maps any direction into 0 to 360 degrees; a straight-up swipe (deltaX
                // 0, startY 500, endY 200) gives atan2 = pi/2, angle 3pi/2, then (270 + 180) % 360
                // = 90.
                val angle = Math.atan2((startY - endY).toDouble(), deltaX).toFloat() + Math.PI
                val degrees = (angle * 180.0 / Math.PI + 180.0) % 360.0
                if (degrees in PagerGestureMapper.g) {
                    gestureEvent = GestureDirection.UP
                } else if (degrees in PagerGestureMapper.h) {
                    gestureEvent = GestureDirection.DOWN
                }
            }
        }
        if (gestureEvent != null) {
            onGestureDetected(PagerGestureEvent.a_2(gestureEvent))
        }
        // Reports the fling as handled even when no direction matched.
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        longPressed = true
        onGestureDetected(PagerGestureEvent.Hold(PagerGestureEvent.Hold.Action.PRESS))
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val mapper = regions
        val x = e.x.toInt()
        val y = e.y.toInt()
        // The first mapper rectangle containing the tap decides the result, and a tap in none of
        // the four sends nothing; side taps send two events, a physical side plus START or END,
        // swapped when mapper.b is true.
        val locations: List<GestureLocation>? = when {
            mapper.c.contains(x, y) -> listOf(GestureLocation.TOP)
            mapper.d.contains(x, y) -> listOf(GestureLocation.BOTTOM)
            mapper.e.contains(x, y) -> listOf(
                GestureLocation.LEFT,
                if (mapper.b) GestureLocation.END else GestureLocation.START
            )
            mapper.f.contains(x, y) -> listOf(
                GestureLocation.RIGHT,
                if (mapper.b) GestureLocation.START else GestureLocation.END
            )
            else -> null
        }
        val tapEvents = locations?.map { PagerGestureEvent.b_2(it) }

        tapEvents?.forEach {
            onGestureDetected(it)
        }
        return true
    }

}
