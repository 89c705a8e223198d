/*
 * Shows a catalog widget as a header above a product list, swapping a skeleton placeholder for the
 * content once the widget arrives. The loading flag drives isShowing and is changed by
 * onWidgetUpdated, updateWidgetAt and setWidgetVisible. On update, the header background decides
 * whether the list turns white or transparent. That choice is passed to FenroVelAdapter as
 * permission to colour item labels with the header text colour.
 */
package fenrovel

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.zando.android.app.R
import app.databinding.FenroVelBinding
import app.widget.header.WidgetHeader
import app.widget.header.WidgetHeaderRenderer
import hexcodec.ViewUtils
import seltaria.ui.WidgetActionListener
import seltaria.ui.WidgetView

class CatalogWidgetViewHolder(
    val binding: FenroVelBinding,
    val actionListener: WidgetActionListener
) : RecyclerView.ViewHolder(binding.root), WidgetView.BannerCallback {
    /**
     * Starts true, so isShowing reports loading until onWidgetUpdated or a visibility update changes it.
     */
    private var loading = true
    /**
     * Header renderer kept for the holder's lifetime, so hideWidget can cancel the countdown it
     * runs.
     */
    private val presenter: WidgetHeaderRenderer = WidgetHeaderRenderer(actionListener, null)

    init {
        ViewUtils.configure(binding.root)
    }

    override fun isShowing(): Boolean {
        return loading
    }

    override fun onWidgetUpdated(widget: Widget) {
        // Because loading is cleared first, the next two lines always hide the skeleton and show
        // the content.
        loading = false
        binding.thumbnailSkeletonContainer.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.thumbnailContent.visibility = if (loading) View.GONE else View.VISIBLE

        // A widget whose data list is empty hides the content. A null list falls through to the
        // else branch and leaves the product list with no adapter.
        if (widget.data?.isEmpty() == true) {
            binding.thumbnailContent.visibility = View.GONE
        } else {
            val title = widget.title.let { title ->
                if (title.isNullOrEmpty()) "" else title
            }
            val header = WidgetHeader().also {
                it.title = title
                it.titleColor = widget.headerTextColor
                it.backgroundColor = widget.headerBackground
                it.isCentered = widget.centered
            }
            var useTextColor = false
            // Only a header without a background colour lets item labels use the header text
            // colour. With a background but no title, the list gets an 8dp top inset instead.
            if (header.hasBackgroundColor()) {
                binding.products.setBackgroundColor(Color.WHITE)
                if (!header.hasTitle()) {
                    binding.products.setPaddingRelative(
                        binding.products.paddingStart,
                        binding.products.resources.getDimension(R.dimen.dimen_8dp).toInt(),
                        binding.products.paddingEnd,
                        binding.products.paddingBottom
                    )
                }
            } else {
                binding.products.setBackgroundColor(Color.TRANSPARENT)
                useTextColor = true
            }

            binding.products.adapter = if (widget.data != null) {
                FenroVelAdapter(
                    widget,
                    actionListener,
                    useTextColor
                )
            } else {
                null
            }

            presenter.bindHeader(binding.catalogWidgetHeader, header)
        }
    }

    override fun hideWidget() {
        presenter.cancelCountdown()
    }

    /**
     * position is not used. visible true means loading, so the skeleton is shown in place of the
     * content.
     */
    override fun updateWidgetAt(position: Int, visible: Boolean) {
        loading = visible
        binding.thumbnailSkeletonContainer.root.visibility = if (visible) View.VISIBLE else View.GONE
        binding.thumbnailContent.visibility = if (visible) View.GONE else View.VISIBLE
    }
    /**
     * Changes only the flag that isShowing reports and leaves every view as it is.
     */
    override fun setWidgetVisible(visible: Boolean) {
        loading = visible
    }
}
