/*
 * Draws a fixed drawable inline in text. The drawable is kept in a weak cache so draw and getSize
 * share one instance while it stays reachable, and it is reloaded through getDrawable once
 * collected. getSize reports the drawable's right bound as the span width and copies the paint's
 * font metrics, so the line keeps the text's height.
 */
package ui.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.zando.android.app.R
import java.lang.ref.WeakReference

class IconImageSpan(context: Context) : ImageSpan(context, R.drawable.ic_galtetia_first) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        var drawable = cachedDrawable?.get()
        if (drawable == null) {
            drawable = getDrawable()
            cachedDrawable = WeakReference(drawable)
        }

        canvas.save()
        drawable?.let {
            val intrinsicHeight = it.intrinsicHeight
            val ascent = paint.fontMetricsInt.ascent
            // With intrinsicHeight 40, ascent -30 and descent 8, the vertical shift is (40 - 8 -
            // 30) / 2 = 1 pixel plus offset, using integer division.
            val descent = paint.fontMetricsInt.descent

            // gap between the line bottom and the drawable's bounds
            val offset = bottom - it.bounds.bottom

            // centre the drawable against the font metrics
            canvas.translate(x, ((intrinsicHeight - descent + ascent) / 2 + offset).toFloat())
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        var drawable = cachedDrawable?.get()
        if (drawable == null) {
            drawable = getDrawable()
            cachedDrawable = WeakReference(drawable)
        }
        // A missing drawable yields a width of 0.
        return (drawable?.bounds?.right ?: 0).also {
            fmi?.let {
                paint.fontMetricsInt.also { metrics ->
                    fmi.ascent = metrics.ascent
                    fmi.descent = metrics.descent
                    fmi.top = metrics.top
                    fmi.bottom = metrics.bottom
                }
            }
        }
    }
}
