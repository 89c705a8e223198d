package com.mobile.components.bars

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.view.ViewCompat

open class RatingBar : AppCompatRatingBar {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Move and up events in a strip a quarter of the height wide at the start edge are consumed,
     * so the rating does not change there. For example, a height of 80 gives a 20 px strip. Down
     * events always reach the superclass.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val newEvent = when {
                    ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL -> event.x > width - height / 4
                    else -> event.x < height / 4
                }
                if (newEvent) {
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
