/*
 * Both thumbs are kept as fractions from 0 to 1, whatever the bounds' number type; normalize and
 * denormalize convert values to and from fractions, and toScreen and toNormalized convert
 * fractions to and from x positions. A touch picks a thumb on down, moves it on each move and on
 * release, and the listener is given denormalized values. Setters and drags clamp the fractions so
 * the min thumb never passes the max thumb.
 */
package com.mobile.components.bars

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/**
 * A bar with two thumbs for choosing a range between absoluteMinValue and absoluteMaxValue (for
 * example a price range). The bounds may be given in either order, which mirrors the bar. The
 * listener hears every change while dragging when notifyWhileDragging is set, and always when a
 * drag ends.
 */
class RangeSeekBar<T : Number>(
    private val absoluteMinValue: T,
    private val absoluteMaxValue: T,
    context: Context
) : View(context) {

    interface OnRangeSeekBarChangeListener<T> {
        fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>?, minValue: T?, maxValue: T?, finished: Boolean)
    }

    /**
     * Sizes are in dp turned into pixels; at density 2 a thumb has a 20 px radius.
     */
    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val lineHeight = 3 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The fractions always keep 0 ≤ normalizedMin ≤ normalizedMax ≤ 1.
     */
    private var normalizedMin = 0.0
    private var normalizedMax = 1.0
    private var pressedThumb = NO_THUMB
    private var notifyWhileDragging = false
    private var listener: OnRangeSeekBarChangeListener<T>? = null

    fun setNotifyWhileDragging(notify: Boolean) {
        notifyWhileDragging = notify
    }

    fun setOnRangeSeekBarChangeListener(listener: OnRangeSeekBarChangeListener<T>?) {
        this.listener = listener
    }

    /**
     * Clamped to the current max, so order matters: from 0.2..0.4, setting min to 0.6 first gives
     * 0.4; set the max first when moving the range up.
     */
    fun setSelectedMinValue(value: T) {
        normalizedMin = normalize(value).coerceIn(0.0, normalizedMax)
        invalidate()
    }

    fun setSelectedMaxValue(value: T) {
        normalizedMax = normalize(value).coerceIn(normalizedMin, 1.0)
        invalidate()
    }

    fun getSelectedMinValue(): T = denormalize(normalizedMin)

    fun getSelectedMaxValue(): T = denormalize(normalizedMax)

    private fun normalize(value: T): Double {
        val min = absoluteMinValue.toDouble()
        val max = absoluteMaxValue.toDouble()
        // Equal bounds would divide by zero, so every value maps to 0. Reversed bounds give a
        // negative divisor: with min 100 and max 0, a value of 25 becomes 0.75.
        return if (max == min) 0.0 else ((value.toDouble() - min) / (max - min)).coerceIn(0.0, 1.0)
    }

    /** Turns a position on the bar back into a value of the bounds' own number type. */
    @Suppress("UNCHECKED_CAST")
    private fun denormalize(normalized: Double): T {
        // Example: Int bounds 0..500 and fraction 0.333 give 166.5, which rounds to 167.
        val value = absoluteMinValue.toDouble() + normalized * (absoluteMaxValue.toDouble() - absoluteMinValue.toDouble())
        // The type comes from absoluteMinValue; any type not listed, Double included, gets the
        // Double itself.
        return when (absoluteMinValue) {
            is Int -> Math.round(value).toInt()
            is Long -> Math.round(value)
            is Float -> value.toFloat()
            is Short -> Math.round(value).toInt().toShort()
            is Byte -> Math.round(value).toInt().toByte()
            else -> value
        } as T
    }

    /**
     * The bar is inset by a thumb radius so a thumb at either end is drawn whole. Example: width
     * 300, no padding, radius 20 gives a bar from 20 to 280; x = 150 maps to (150 − 20) / 260 =
     * 0.5.
     */
    private fun barStart() = paddingLeft + thumbRadius
    private fun barWidth() = width - paddingLeft - paddingRight - 2 * thumbRadius
    private fun toScreen(normalized: Double) = (barStart() + normalized * barWidth()).toFloat()
    /**
     * A bar with no width maps every touch to 0.
     */
    private fun toNormalized(x: Float) = if (barWidth() <= 0) 0.0 else ((x - barStart()) / barWidth()).toDouble().coerceIn(0.0, 1.0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height fits a thumb's diameter plus padding; the width is whatever the spec offers.
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawRect(barStart(), centerY - lineHeight / 2, barStart() + barWidth(), centerY + lineHeight / 2, paint)
        // The selected segment and thumbs go over the light track, greyed while disabled.
        paint.color = if (isEnabled) Color.DKGRAY else Color.GRAY
        canvas.drawRect(toScreen(normalizedMin), centerY - lineHeight / 2, toScreen(normalizedMax), centerY + lineHeight / 2, paint)
        canvas.drawCircle(toScreen(normalizedMin), centerY, thumbRadius, paint)
        canvas.drawCircle(toScreen(normalizedMax), centerY, thumbRadius, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toMin = Math.abs(event.x - toScreen(normalizedMin))
                val toMax = Math.abs(event.x - toScreen(normalizedMax))
                pressedThumb = when {
                    // A touch beyond two radii from both thumbs takes no thumb and returns false,
                    // so the touch is left to other views.
                    toMin > 2 * thumbRadius && toMax > 2 * thumbRadius -> NO_THUMB
                    // When the thumbs share a spot, the one that can still move is chosen: both at
                    // 0.8 gives the min thumb, both at 0.2 the max thumb.
                    toMin < toMax || (toMin == toMax && normalizedMin >= 0.5) -> MIN_THUMB
                    else -> MAX_THUMB
                }
                if (pressedThumb == NO_THUMB) return false
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
            }
            MotionEvent.ACTION_MOVE -> if (pressedThumb != NO_THUMB) {
                moveThumb(event.x)
                if (notifyWhileDragging) notifyListener(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pressedThumb != NO_THUMB) {
                // A cancel is handled like a release: the thumb goes to the last x and the value
                // is reported as finished.
                moveThumb(event.x)
                pressedThumb = NO_THUMB
                isPressed = false
                notifyListener(true)
            }
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val position = toNormalized(x)
        // Each thumb stops at the other, keeping the fractions' order.
        if (pressedThumb == MIN_THUMB) normalizedMin = position.coerceAtMost(normalizedMax)
        else normalizedMax = position.coerceAtLeast(normalizedMin)
        invalidate()
    }

    private fun notifyListener(finished: Boolean) {
        listener?.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), finished)
    }

    private companion object {
        const val NO_THUMB = 0
        const val MIN_THUMB = 1
        const val MAX_THUMB = 2
    }
}
