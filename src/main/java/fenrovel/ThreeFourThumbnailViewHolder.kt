/*
 * Item holder for the three-to-four aspect ratio, view type 120, created from the ratio_three_four
 * layout. It exposes the product image and label of IconTextBinding as imageView and labelView.
 */
package fenrovel

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.mobile.newFramework.objects.cms.widgets.Widget
import app.databinding.IconTextBinding
import seltaria.ui.WidgetActionListener

class ThreeFourThumbnailViewHolder(
    override val binding: IconTextBinding,
    widget: Widget,
    actionListener: WidgetActionListener?,
    useHeaderTextColor: Boolean
): BaseThumbnailViewHolder(binding, widget, actionListener, useHeaderTextColor) {
    override val imageView: AppCompatImageView
        get() = binding.fenroVelProductImage
    override val labelView: AppCompatTextView
        get() = binding.fenroVelProductLabel
}
