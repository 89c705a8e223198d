package com.mobile.components.slider.sliderindicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pageindicator.listeners.IndicatorAnimatorListener
import pageindicator.listeners.ItemSizeAnimatorListener
import pageindicator.listeners.PageScrollListener
import slider.SliderAdapter

/**
 * A row of dots under a slider, one per page; the dot of the current page is larger and darker,
 * and the highlight slides to the new page as the slider scrolls.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Number of pages, taken from the slider's adapter. */
    var count = 0

    /** A looping slider shifts its positions by one page. */
    var isInfinite = false

    /** Horizontal position of the highlight, animated between dots. */
    var scrollAmount = 0

    /** Current diameter of each dot, animated when the page changes. */
    var itemSizes = IntArray(0)

    private val dotSize = (6 * resources.displayMetrics.density).toInt()
    private val selectedDotSize = (8 * resources.displayMetrics.density).toInt()
    private val dotSpacing = (6 * resources.displayMetrics.density).toInt()
    private var selectedPage = 0
    private var isRtl = false
    private var scrollListener: PageScrollListener? = null
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    /**
     * Follows the slider: the dot count comes from its adapter and each page change moves the
     * highlight.
     */
    fun attachTo(slider: RecyclerView, isRtl: Boolean) {
        this.isRtl = isRtl
        // A looping slider reports Int.MAX_VALUE pages; the dots are its real items.
        count = (slider.adapter as? SliderAdapter)?.items?.size ?: slider.adapter?.itemCount ?: 0
        selectedPage = 0
        itemSizes = IntArray(count) { if (it == 0) selectedDotSize else dotSize }
        scrollAmount = centerOf(0)
        scrollListener?.let { slider.removeOnScrollListener(it) }
        scrollListener = PageScrollListener(this).also { slider.addOnScrollListener(it) }
        requestLayout()
        invalidate()
    }

    fun onPageChange(adapterPosition: Int) {
        if (count == 0) return
        val position = adapterPosition % count
        if (position == selectedPage) return
        val previous = selectedPage
        selectedPage = position
        ValueAnimator.ofInt(scrollAmount, centerOf(position)).apply {
            addUpdateListener(IndicatorAnimatorListener(this@PageIndicator))
        }.start()
        ValueAnimator.ofInt(itemSizes[previous], dotSize).apply {
            addUpdateListener(ItemSizeAnimatorListener(this@PageIndicator, previous))
        }.start()
        ValueAnimator.ofInt(itemSizes[position], selectedDotSize).apply {
            addUpdateListener(ItemSizeAnimatorListener(this@PageIndicator, position))
        }.start()
    }

    /** Center of the dot of the page, mirrored in RTL. */
    private fun centerOf(page: Int): Int {
        val index = if (isRtl) count - 1 - page else page
        return paddingLeft + index * (selectedDotSize + dotSpacing) + selectedDotSize / 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + count * selectedDotSize + (count - 1).coerceAtLeast(0) * dotSpacing
        val height = paddingTop + paddingBottom + selectedDotSize
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + selectedDotSize / 2f
        for (page in 0 until count) {
            canvas.drawCircle(centerOf(page).toFloat(), centerY, itemSizes[page] / 2f, dotPaint)
        }
        if (count > 0) {
            canvas.drawCircle(scrollAmount.toFloat(), centerY, itemSizes[selectedPage] / 2f, selectedPaint)
        }
    }
}
