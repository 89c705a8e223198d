package pageindicator.listeners

import androidx.recyclerview.widget.RecyclerView

import com.mobile.components.slider.sliderindicator.PageIndicator

/**
 * Listener to listen if the view has been scrolled. This may have an impact on the position of the indicator.
* */
class PageScrollListener(private val indicator: PageIndicator) : RecyclerView.OnScrollListener() {
    private var scrollOffset = 0
    private var currentPage = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dx is summed, so scrollOffset is the total horizontal distance since this listener was
        // attached, and it drifts if the list is reset without it.
        scrollOffset += dx
        val child = recyclerView.getChildAt(0)
        if (child != null) {
            // For example, width 100 and offset 160 give floor((50 + 160) / 100) = 2, which is
            // page 2.
            val childWidth = child.width.toFloat()
            // the page whose center has been passed by the scrolled distance
            var scrollPos =
                Math.floor(((childWidth / 2f + scrollOffset) / childWidth).toDouble()).toInt() % indicator.count
            // Kotlin's % keeps the sign, so scrolling left of the start gives a negative value;
            // with count 5, -2 becomes 3.
            if (scrollPos < 0) {
                scrollPos = Math.abs(indicator.count + scrollPos) % indicator.count
            }
            // In infinite mode positions move back by one and 0 wraps to count - 1; with count 5,
            // 3 becomes 2.
            scrollPos = if (indicator.isInfinite &&  scrollPos != 0) {
                scrollPos - 1
            } else if (indicator.isInfinite && scrollPos == 0) {
                indicator.count - 1
            } else {
                scrollPos
            }
            // Notifies only when the page actually changes, not on every scroll pixel.
            if (currentPage != scrollPos) {
                indicator.onPageChange(scrollPos)
            }
            currentPage = scrollPos
        }
    }
}
