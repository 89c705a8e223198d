/*
 * Feeds a widget's data items, at most twelve, into thumbnail holders. The widget's aspect ratio
 * picks one view type for the whole list, and onCreateViewHolder turns that type into a matching
 * layout and holder subclass. onBindViewHolder loads the item image, sets the label's text,
 * visibility and colour, attaches the click listener and reports a promotion impression. The
 * useHeaderTextColor flag comes from CatalogWidgetViewHolder and decides whether labels may take
 * the widget's header text colour.
 */
package fenrovel

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.AspectRatio
import com.zando.android.app.R
import app.databinding.IconTextBinding
import app.databinding.ImageTextBinding
import app.databinding.ImageTextItemBinding
import app.databinding.ImageTextRowBinding
import app.databinding.ThumbnailProductBinding
import app.slider.handlers.WidgetClickListener
import seltaria.ui.WidgetActionListener

class FenroVelAdapter(val widget: Widget, val actionListener: WidgetActionListener?,
                               val useHeaderTextColor: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Caps the count at 12 and treats a null list as empty: 20 items give 12 and 5 give 5. The
     * elvis operator binds tighter than the comparison, so the test reads (size ?: 0) > 12.
     */
    override fun getItemCount(): Int {
        return if (widget.data?.size ?: 0 > 12) { 12 } else { widget.data?.size ?: 0 }
    }

    /**
     * The type depends only on the widget and never on position, so every item in one list shares
     * it. For example, THREE_TO_FOUR gives 0 + 120 = 120 and an unknown ratio gives 100. These
     * numbers must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (AspectRatio.fromValue(widget.aspectRatio)) {
            AspectRatio.THREE_TO_TWO -> BaseThumbnailViewHolder.defaultType + 110
            AspectRatio.THREE_TO_FOUR -> BaseThumbnailViewHolder.defaultType + 120
            AspectRatio.FIVE_TO_FOUR -> BaseThumbnailViewHolder.defaultType + 130
            AspectRatio.NINE_TO_FIVE -> BaseThumbnailViewHolder.defaultType + 140
            else -> {
                BaseThumbnailViewHolder.defaultType + 100
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder that onCreateViewHolder returns extends BaseThumbnailViewHolder, so this
        // cast holds. A null data list or a null item binds nothing.
        val baseHolder = holder as BaseThumbnailViewHolder
        val data = widget.data?.get(position)
        data?.let {
            // Lazily create the shared image loader
            if (MiroImageLoader.instance == null) {
                // Checking again inside the lock keeps two threads from both creating a loader.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            // The request is tied to the item's root view, and the placeholder is set on the
            // request class before load targets the holder's image view.
            if (MiroImageLoader.instance != null) {
                val request = MiroImageLoader.ImageLoadRequest(it.image)
                request.bindView(baseHolder.binding.root)
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                request.load(baseHolder.imageView)
            }

            baseHolder.labelView.visibility =
                if (!baseHolder.widget.hideImageTitles) View.VISIBLE else View.GONE

            // The widget's header colour is used only when present and allowed by the caller;
            // otherwise, or when it is malformed, theme gray.
            val textColor = if (baseHolder.widget.headerTextColor.isNullOrEmpty()  || !baseHolder.useHeaderTextColor) {
                ContextCompat.getColor(baseHolder.binding.root.context, R.color.pkthemeGray800)
            } else {
                try {
                    // For example, "#1A1A1A" parses, while "1A1A1A" without the hash throws and
                    // falls back to gray.
                    Color.parseColor(baseHolder.widget.headerTextColor)
                } catch (e: IllegalArgumentException) {
                    ContextCompat.getColor(baseHolder.binding.root.context, R.color.pkthemeGray800)
                }
            }
            baseHolder.labelView.setTextColor(textColor)

            baseHolder.labelView.text = it.title
            // The item and the holder are passed to the click listener, and the holder's
            // getTargetListener returns this adapter's actionListener.
            baseHolder.binding.root.setOnClickListener(WidgetClickListener(2, it, baseHolder))

            // The item image becomes the tracking creative before the impression is sent. This
            // runs on every bind, so an item that is bound again reports again.
            it.tracking?.creative = it.image
            it.tracking?.let { tracking -> AppTracker.getInstance().promotionImpression(tracking) }
        }
    }

    /**
     * Each ratio branch inflates its layout without attaching it, looks up the image and label by
     * the same two ids and wraps them in that ratio's binding. The layout root must be a
     * ConstraintLayout, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Ratio layouts are bound by hand, failing with the missing view's id
        return when (viewType) {
            BaseThumbnailViewHolder.defaultType + 110 -> {
                val view = inflater.inflate(R.layout.ratio_three_two_thumbnail_layout, parent, false)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.catalog_thumbnail_product_image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_image))
                val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.catalog_thumbnail_product_label)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_label))
                // The three-to-two layout pairs with ImageTextItemBinding, and three-to-four,
                // five-to-four and nine-to-five pair with IconTextBinding, ImageTextBinding and
                // ImageTextRowBinding.
                ThreeTwoThumbnailViewHolder(ImageTextItemBinding(view as ConstraintLayout, image, label),
                    widget, actionListener, useHeaderTextColor
                )
            }
            BaseThumbnailViewHolder.defaultType + 120 -> {
                val view = inflater.inflate(R.layout.ratio_three_four_thumbnail_layout, parent, false)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.catalog_thumbnail_product_image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_image))
                val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.catalog_thumbnail_product_label)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_label))
                ThreeFourThumbnailViewHolder(IconTextBinding(view as ConstraintLayout, image, label),
                    widget, actionListener, useHeaderTextColor
                )
            }
            BaseThumbnailViewHolder.defaultType + 130 -> {
                val view = inflater.inflate(R.layout.ratio_five_four_thumbnail_layout, parent, false)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.catalog_thumbnail_product_image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_image))
                val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.catalog_thumbnail_product_label)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_label))
                FiveFourThumbnailViewHolder(ImageTextBinding(view as ConstraintLayout, image, label),
                    widget, actionListener, useHeaderTextColor
                )
            }
            BaseThumbnailViewHolder.defaultType + 140 -> {
                val view = inflater.inflate(R.layout.ratio_nine_five_thumbnail_layout, parent, false)
                val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.catalog_thumbnail_product_image)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_image))
                val label = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.catalog_thumbnail_product_label)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.catalog_thumbnail_product_label))
                NineFiveThumbnailViewHolder(ImageTextRowBinding(view as ConstraintLayout, image, label),
                    widget, actionListener, useHeaderTextColor
                )
            }
            else -> {
                // Any type outside 110 to 140, which in practice is 100, uses the generated
                // ThumbnailProductBinding inflater instead of looking views up by hand.
                DefaultThumbnailViewHolder(ThumbnailProductBinding.inflate(inflater, parent),
                    widget, actionListener, useHeaderTextColor
                )
            }
        }
    }

}
