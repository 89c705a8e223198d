/*
 * Item holder for the three-to-two aspect ratio, view type 110, wrapped around the ratio_three_two
 * layout. imageView and labelView read the product image and label from ImageTextItemBinding.
 */
package fenrovel

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.mobile.newFramework.objects.cms.widgets.Widget
import app.databinding.ImageTextItemBinding
import seltaria.ui.WidgetActionListener

class ThreeTwoThumbnailViewHolder(
    override val binding: ImageTextItemBinding,
    widget: Widget,
    actionListener: WidgetActionListener?,
    useHeaderTextColor: Boolean
): BaseThumbnailViewHolder(binding, widget, actionListener, useHeaderTextColor) {
    override val imageView: AppCompatImageView
        get() = binding.fenroVelProductImage
    override val labelView: AppCompatTextView
        get() = binding.fenroVelProductLabel
}
