/*
 * Reports the carousel's currently visible products to its listener whenever the list's scroll
 * state changes, for example when scrolling starts or stops.
 */
package sponsored.carousel

import androidx.recyclerview.widget.RecyclerView

internal class CarouselScrollListener(private val carousel: SponsoredCarouselHolder) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        this@CarouselScrollListener.carousel.listener?.onVisibleProductsChanged(carousel.getVisibleProducts())
    }
}
