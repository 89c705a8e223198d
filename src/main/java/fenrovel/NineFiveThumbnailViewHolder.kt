/*
 * Item holder for the nine-to-five aspect ratio, view type 140, inflated from the ratio_nine_five
 * layout. imageView and labelView resolve to the product image and label inside
 * ImageTextRowBinding.
 */
package fenrovel

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.mobile.newFramework.objects.cms.widgets.Widget
import app.databinding.ImageTextRowBinding
import seltaria.ui.WidgetActionListener

class NineFiveThumbnailViewHolder(
    override val binding: ImageTextRowBinding,
    widget: Widget,
    actionListener: WidgetActionListener?,
    useHeaderTextColor: Boolean
): BaseThumbnailViewHolder(binding, widget, actionListener, useHeaderTextColor) {
    override val imageView: AppCompatImageView
        get() = binding.fenroVelProductImage
    override val labelView: AppCompatTextView
        get() = binding.fenroVelProductLabel
}
