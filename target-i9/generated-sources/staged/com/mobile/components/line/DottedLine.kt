package com.mobile.components.line

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A line of dots along the longer side of the view, in dotColor; the dot size is the shorter side.
 */
class DottedLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var dotColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = dotColor
        val vertical = height >= width
        val diameter = (if (vertical) width else height).toFloat()
        if (diameter <= 0f) return
        val length = if (vertical) height else width
        var offset = diameter / 2
        while (offset < length) {
            if (vertical) canvas.drawCircle(width / 2f, offset, diameter / 2, paint)
            else canvas.drawCircle(offset, height / 2f, diameter / 2, paint)
            offset += diameter * 2
        }
    }
}
