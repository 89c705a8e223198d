/*
 * Shows one promo carousel widget: a skeleton while loading, then a header with title and colors
 * above a horizontal list fed by PromoCarouselAdapter. The loading flag decides whether the
 * skeleton or the header and content are visible; the banner callbacks set it and bind clears it.
 * hasHeader, derived in bind, both styles the container and tells the adapter to make its cards
 * flat.
 */
package app.promo

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PromoCarouselBinding
import com.mobile.components.recycler.EdgeSpacingItemDecoration
import com.mobile.newFramework.objects.cms.widgets.Widget
import seltaria.ui.SeltaRiaViewCallback
import seltaria.ui.WidgetView

/**
 * ViewHolder for promo carousel bindings.
 */
class PromoCarouselViewHolder(val binding: PromoCarouselBinding, private val callback: SeltaRiaViewCallback?) : RecyclerView.ViewHolder(binding.root), WidgetView.BannerCallback {

    /**
     * True only when both the header background and the title are non-empty; recomputed on each
     * bind.
     */
    var hasHeader: Boolean = false

    /**
     * Starts true, so the holder reports itself as showing before its first bind.
     */
    private var loading: Boolean = true

    /**
     * The isFirstHeader argument is used as the loading state: true shows the skeleton and hides
     * header and content, false does the reverse; the position is not used.
     */
    override fun updateWidgetAt(position: Int, isFirstHeader: Boolean) {
        loading = isFirstHeader
        binding.carouselSkeleton.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.promoCarouselHeader.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.carouselContent.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    /**
     * Changes only the flag read by isShowing, not any view's visibility.
     */
    override fun setWidgetVisible(isVisible: Boolean) {
        loading = isVisible
    }

    override fun isShowing(): Boolean {
        return loading
    }

    override fun onWidgetUpdated(widget: Widget) {
    }

    override fun hideWidget() {
    }

    /**
     * The header visibility set here is then overridden by whether the title is null.
     */
    fun bind(widget: Widget, showOptional: Boolean) {
        loading = false
        binding.carouselSkeleton.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.promoCarouselHeader.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.carouselContent.visibility = if (!loading) View.VISIBLE else View.GONE

        val headerBg = widget.headerBackground
        val title = widget.title
        // For example, a title with a null background gives false, so the header shows on a
        // transparent background and the container stays flat.
        hasHeader = !headerBg.isNullOrEmpty() && !title.isNullOrEmpty()

        // A non-null empty title still shows the header.
        if (widget.title != null) {
            binding.titleView.text = widget.title
            binding.promoCarouselHeader.visibility = View.VISIBLE
        } else {
            binding.promoCarouselHeader.visibility = View.GONE
        }

        if (widget.centered) {
            binding.titleView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.titleView.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.titleView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.titleView.textDirection = View.TEXT_DIRECTION_LOCALE
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed color makes the bind fail.
        widget.headerTextColor?.let {
            binding.titleView.setTextColor(Color.parseColor(it))
        }

        widget.headerBackground?.let {
            binding.promoCarouselHeader.setBackgroundColor(Color.parseColor(it))
        } ?: run {
            binding.promoCarouselHeader.setBackgroundColor(Color.TRANSPARENT)
        }

        binding.carouselList.let {
            // The holder is reused across binds, so the spacing decoration is added only once;
            // otherwise the edge spacing would stack.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(EdgeSpacingItemDecoration(binding.root.context))
            }
            // With no data the list gets a null adapter and shows nothing; hasHeader is passed as
            // elevated, so cards are flat when the container is raised.
            it.adapter = widget.data?.let { data ->
                PromoCarouselAdapter(data, callback, showOptional, hasHeader)
            }
        }

        if (hasHeader) {
            binding.root.setBackgroundColor(Color.WHITE)
            binding.root.elevation = 4.0f
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.root.elevation = 0.0f
        }

        binding.carouselSkeleton.root.visibility = if (!loading) View.GONE else View.VISIBLE
    }
}
