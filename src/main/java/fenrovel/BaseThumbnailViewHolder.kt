/*
 * Holds the state shared by every thumbnail item holder in FenroVelAdapter: the widget, the action
 * listener, which getTargetListener returns, and whether labels may use the header text colour.
 * Subclasses supply imageView and labelView from their own binding.
 */
package fenrovel

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mobile.newFramework.objects.cms.widgets.Widget
import content.WidgetContentViewHolder
import seltaria.ui.UrlHandler
import seltaria.ui.WidgetActionListener

abstract class BaseThumbnailViewHolder(
    open val binding: ViewBinding,
    val widget: Widget,
    val actionListener: WidgetActionListener?,
    val useHeaderTextColor: Boolean
): RecyclerView.ViewHolder(binding.root), WidgetContentViewHolder {

    override fun getTargetListener(): UrlHandler? = actionListener

    abstract val imageView: AppCompatImageView
    abstract val labelView: AppCompatTextView

    companion object {
        /**
         * Base that FenroVelAdapter adds to each of its view types, so with 0 the types run from
         * 100 to 140.
         */
        const val defaultType = 0
    }
}
