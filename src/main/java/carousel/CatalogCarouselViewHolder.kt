package carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CatalogCarouselBinding
import app.widget.header.TimerFinishListener
import app.widget.header.WidgetHeader
import app.widget.header.WidgetHeaderRenderer
import catalog.carousel.CatalogCarouselAdapter
import com.mobile.newFramework.objects.cms.widgets.Widget
import seltaria.ui.SeltaRiaView

/**
 * A home products carousel, plain or flash sale: the widget's header (with its countdown, whose end
 * is told to timerListener) above the widget's products in a horizontal list.
 */
class CatalogCarouselViewHolder(
    val binding: CatalogCarouselBinding,
    private val listener: SeltaRiaView?,
    timerListener: TimerFinishListener?,
) : RecyclerView.ViewHolder(binding.root) {
    private val helper = WidgetHeaderRenderer(listener, timerListener)

    /** The screen name the product impressions are tracked under. */
    var filterText: String = ""

    fun bind(widget: Widget) {
        val header = WidgetHeader()
        header.title = widget.title.orEmpty()
        header.subTitle = widget.subTitle.orEmpty()
        header.target = widget.target.orEmpty()
        header.titleColor = widget.headerTextColor
        header.backgroundColor = widget.headerBackground
        header.timer = widget.countdownTime
        header.isToShowFlashSaleIcon = widget.isFlashSale
        helper.bindHeader(binding.headerBinding, header)
        binding.skeletonBinding.root.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.carouselList.adapter = CatalogCarouselAdapter(widget.products ?: ArrayList(), listener, filterText)
    }
}
