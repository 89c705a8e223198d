/*
 * Item holder for the fallback view type, used when the widget's aspect ratio matches none of the
 * four ratio layouts. It points imageView and labelView at the product image and label in
 * ThumbnailProductBinding.
 */
package fenrovel

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.mobile.newFramework.objects.cms.widgets.Widget
import app.databinding.ThumbnailProductBinding
import seltaria.ui.WidgetActionListener

class DefaultThumbnailViewHolder(
    override val binding: ThumbnailProductBinding,
    widget: Widget,
    actionListener: WidgetActionListener?,
    useHeaderTextColor: Boolean
): BaseThumbnailViewHolder(binding, widget, actionListener, useHeaderTextColor) {
    override val imageView: AppCompatImageView
        get() = binding.fenroVelProductImage
    override val labelView: AppCompatTextView
        get() = binding.fenroVelProductLabel
}
