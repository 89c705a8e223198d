/*
 * Binds a CMS banner widget of one or two image tiles into a RecyclerView row, switching between a
 * loading skeleton and the real content. onWidgetUpdated fills the header through presenter and
 * picks the header background. For each content item it then wires a click listener, sends
 * tracking and loads the image through a shared MiroImageLoader instance. Subclasses supply the
 * concrete views through the abstract properties, and they hold the skeleton flag that
 * setWidgetVisible stores and isShowing returns.
 */
package app.banner

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CatalogSkeletonBinding
import app.databinding.SeltaRiaBinding
import app.databinding.BannerImageBinding as LoadableImageBinding
import app.delivery.DeliveryClickListener
import app.widget.header.WidgetHeader
import app.widget.header.WidgetHeaderRenderer
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.zando.android.app.R
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import hexcodec.ViewUtils

abstract class BannerViewHolder(
    binding: ViewBinding,
    listener: SeltaRiaView?
) :
    RecyclerView.ViewHolder(binding.root), WidgetView.BannerCallback {
    /**
     * Kept as the base ViewBinding so onWidgetUpdated can reach the root view's context for colors
     * and can pass the root to each image request.
     */
    val viewBinding: ViewBinding = binding

    /**
     * Each subclass maps these to fields of its own generated binding, and the methods below reach
     * the layout only through them.
     */
    abstract val bannerSkeleton: CatalogSkeletonBinding
    abstract val catalogBannerFirstImage: LoadableImageBinding
    abstract val catalogBannerSecondImage: LoadableImageBinding
    abstract val presenter: WidgetHeaderRenderer
    abstract val listener: SeltaRiaView?
    abstract val bannerContent: ConstraintLayout
    abstract val bannerHeader: SeltaRiaBinding
    abstract val bannerLayout: ConstraintLayout
    init {
        ViewUtils.applyRootStyle(binding.root)
    }

    /**
     * Sets the tracking creative before tracking is sent, so the reported product view carries
     * this item's image. With null tracking neither step happens. With a null listener nothing is
     * tracked, but the click listener is still set.
     */
    fun bindContent(clickable: View, content: WidgetContent) {
        content.tracking?.creative = content.image
        clickable.setOnClickListener(
            DeliveryClickListener(
                this,
                2,
                content
            )
        )
        content.tracking?.let { listener?.trackProductView(it) }
    }

    override fun onWidgetUpdated(widget: Widget) {
        setWidgetVisible(false)
        // In every subclass here, isShowing returns what setWidgetVisible just stored, so after
        // the false above the skeleton is hidden and the content shown.
        bannerSkeleton.root.visibility = if (isShowing()) View.VISIBLE else View.GONE
        bannerContent.visibility = if (isShowing()) View.GONE else View.VISIBLE

        val header = WidgetHeader()
        header.title = widget.title ?: ""
        header.subTitle = widget.subTitle ?: ""
        header.titleColor = widget.headerTextColor
        header.backgroundColor = widget.headerBackground
        header.isToShowTopSpace = false
        header.isCentered = widget.centered
        presenter.bindHeader(bannerHeader, header)

        val pageColoured = widget.isPageColoured
        // && binds before ||. The layout is white when there is a title with a background color,
        // or no title on a page that is not coloured. A title without a background, or no title on
        // a coloured page, gives a transparent layout.
        if (header.hasTitle() && header.hasBackgroundColor() || !header.hasTitle() && !pageColoured) {
            bannerLayout.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.pkthemeWhite
                )
            )
        } else {
            bannerLayout.setBackgroundColor(Color.TRANSPARENT)
        }

        widget.data?.let {
            // The first item is bound unconditionally. The second tile shows only when the list
            // has exactly two items, so with three items only the first is bound and the second
            // tile is hidden.
            bindContent(catalogBannerFirstImage.root, it[0])
            // Lazily create the shared image loader
            if (MiroImageLoader.instance == null) {
                // The second null check under the lock keeps two threads that both passed the
                // outer check from each creating a loader.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                val firstRequest = MiroImageLoader.ImageLoadRequest(it[0].image)
                firstRequest.bindView(viewBinding.root)
                // Assigned through the ImageLoadRequest type rather than the request object, so
                // one value is shared by all requests; it is set again before each load.
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                firstRequest.loadWithPlaceholder(catalogBannerFirstImage.image, catalogBannerFirstImage.progress)
            }
            if (it.size == 2) {
                catalogBannerSecondImage.root.visibility = View.VISIBLE
                bindContent(catalogBannerSecondImage.root, it[1])
                if (MiroImageLoader.instance == null) {
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.instance != null) {
                    val secondRequest = MiroImageLoader.ImageLoadRequest(it[1].image)
                    secondRequest.bindView(viewBinding.root)
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    secondRequest.loadWithPlaceholder(catalogBannerSecondImage.image, catalogBannerSecondImage.progress)
                }
            } else {
                catalogBannerSecondImage.root.visibility = View.GONE
            }
        }
    }

    override fun hideWidget() {
        // Only stops the header countdown; the skeleton and content visibility are left as they
        // are.
        presenter.cancelCountdown()
    }

    override fun updateWidgetAt(position: Int, toShowWidget: Boolean) {
        setWidgetVisible(toShowWidget)
        // Unlike onWidgetUpdated, visibility follows the argument directly: true shows the
        // skeleton and hides the content.
        bannerSkeleton.root.visibility = if (toShowWidget) View.VISIBLE else View.GONE
        bannerContent.visibility = if (toShowWidget) View.GONE else View.VISIBLE
        // The header skeleton is requested whatever the value of toShowWidget.
        WidgetHeaderRenderer.showSkeleton(bannerHeader)
    }

    companion object {
        const val viewType = 0
    }
}
