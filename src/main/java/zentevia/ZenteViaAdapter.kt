/*
 * Builds the rows of a CMS widget in a recycler, one row per widget data entry, with all rows
 * sharing a layout chosen from the widget's aspect ratio. onCreateViewHolder inflates that layout,
 * finds its image container, nested image include and title by hand, and wraps them in the holder
 * for that ratio, falling back to the square holder. onBindViewHolder then sets the title colour
 * and text, loads the entry's image through a shared MiroImageLoader, installs the click handler,
 * and reports a promotion impression when the entry carries tracking data.
 */
package zentevia

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.view.WidgetClickListener
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.AspectRatio
import com.zando.android.app.R
import app.databinding.ZenteViaSquareBinding
import app.databinding.ZenteViaSquareItemBinding
import databinding.RatioFiveFourFreeLinksLayoutBinding
import databinding.RatioNineFiveFreeLinksLayoutBinding
import databinding.RatioOneTwoFreeLinksLayoutBinding
import databinding.RatioThreeFourFreeLinksLayoutBinding
import databinding.RatioThreeTwoFreeLinksLayoutBinding
import seltaria.ui.SeltaRiaView

/**
 * useDefaultTextColor forces gray 800 on every title, whatever header colour the widget sets.
 */
class ZenteViaAdapter(
    val widget: Widget,
    val listener: SeltaRiaView?,
    val useDefaultTextColor: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A widget with null data gives an empty list rather than an error.
        return widget.data?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created in onCreateViewHolder must extend ZenteViaViewHolder, or this cast
        // throws.
        val viewHolder: ZenteViaViewHolder = holder as ZenteViaViewHolder
        // If a position has no entry, binding returns early, so the image, click handler and
        // impression steps are skipped for that row.
        val widgetContent: WidgetContent = widget.data?.get(position) ?: return
        viewHolder.setupTitle(useDefaultTextColor, widget, widgetContent)

        // Double-checked creation of the shared loader: the inner check, made under the class
        // lock, stops two threads from both creating an instance.
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            val request = MiroImageLoader.ImageLoadRequest(widgetContent.image)
            request.bindView(viewHolder.imageContainer)
            // The placeholder is shared by all image requests
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            // Runs after the shared placeholder is assigned, so this request already sees the svg
            // placeholder value.
            request.loadWithPlaceholder(viewHolder.imageView, viewHolder.progressBar)
        }


        // Set on every bind, replacing the previous handler, so a recycled row always clicks
        // through to its current entry.
        viewHolder.binding.root.setOnClickListener(WidgetClickListener(2, widgetContent, viewHolder))
        // The image becomes the creative before the impression is sent, so the reported impression
        // names the image; with no tracking object, both steps are skipped.
        widgetContent.tracking?.creative = widgetContent.image
        // Runs on every bind, so a row that scrolls back into view reports another impression.
        widgetContent.tracking?.let { trackingObject ->
            AppTracker.getInstance().promotionImpression(trackingObject)
        }
    }

    /**
     * The title is hidden when the widget hides titles. Otherwise it uses gray 800 when the
     * default colour is forced or no header colour is set, and the parsed header colour in other
     * cases. For example, "#FF0000" gives red, and an unparseable string gives gray 800 too.
     */
    fun ZenteViaViewHolder.setupTitle(useDefaultTextColor: Boolean, widget: Widget, widgetContent: WidgetContent) {
        val titleView = titleView
        // Hiding leaves the previous text and colour in place; they are written only in the
        // visible branch.
        if (widget.hideImageTitles) titleView.visibility = View.GONE else {
            val textColor: Int
            if (useDefaultTextColor) textColor = ContextCompat.getColor(this@setupTitle.itemView.context, R.color.pkthemeGray800) else {
                textColor = if (widget.headerTextColor.isNullOrEmpty()) ContextCompat.getColor(this@setupTitle.itemView.context, R.color.pkthemeGray800) else try {
                    Color.parseColor(widget.headerTextColor)
                } catch (e: IllegalArgumentException) {
                    ContextCompat.getColor(this@setupTitle.itemView.context, R.color.pkthemeGray800)
                }
            }
            titleView.setTextColor(textColor)
            titleView.visibility = View.VISIBLE
            titleView.text = widgetContent.title
        }
    }


    /**
     * viewType is ignored: every row of one adapter gets the same layout, because the choice
     * depends only on the widget's aspect ratio.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val aspectRatio = AspectRatio.fromValue(widget.aspectRatio)
        // Any ratio without its own branch falls back to the square one-to-one holder.
        return when (aspectRatio) {
            AspectRatio.ONE_TO_ONE -> OneToOneViewHolder(ZenteViaSquareBinding.inflate(layoutInflater, parent), listener)
            // The ratio cases share one pattern: inflate without attaching, then find the image
            // container, the image include and the title in that order, and build the ratio
            // binding from them. missingId is advanced before each lookup, so a failure throws
            // naming the first missing view; for example, it names free_links_square_image_include
            // when the container exists but the include does not.
            AspectRatio.ONE_TO_TWO -> {
                val view = layoutInflater.inflate(R.layout.ratio_one_two_free_links_layout, parent, false)
                var missingId = R.id.free_links_square_image
                val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.free_links_square_image)
                if (imageContainer != null) {
                    missingId = R.id.free_links_square_image_include
                    val imageInclude = ViewBindings.findChildViewById<View>(view, R.id.free_links_square_image_include)
                    if (imageInclude != null) {
                        // The include is bound as a square item, so the ratio binding can reach
                        // the progress bar and image inside it.
                        val itemBinding = ZenteViaSquareItemBinding.bind(imageInclude)
                        missingId = R.id.free_links_square_item_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.free_links_square_item_title)
                        if (title != null) {
                            // The root is cast to ConstraintLayout; a layout with a different root
                            // type fails here with a ClassCastException.
                            val ratioBinding = RatioOneTwoFreeLinksLayoutBinding(view as ConstraintLayout, imageContainer, itemBinding, title)
                            return OneToTwoViewHolder(ratioBinding, listener)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Same steps as the one-to-two case, using the three-to-two layout, binding and
            // holder.
            AspectRatio.THREE_TO_TWO -> {
                val view = layoutInflater.inflate(R.layout.ratio_three_two_free_links_layout, parent, false)
                var missingId = R.id.free_links_square_image
                val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.free_links_square_image)
                if (imageContainer != null) {
                    missingId = R.id.free_links_square_image_include
                    val imageInclude = ViewBindings.findChildViewById<View>(view, R.id.free_links_square_image_include)
                    if (imageInclude != null) {
                        val itemBinding = ZenteViaSquareItemBinding.bind(imageInclude)
                        missingId = R.id.free_links_square_item_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.free_links_square_item_title)
                        if (title != null) {
                            val ratioBinding = RatioThreeTwoFreeLinksLayoutBinding(view as ConstraintLayout, imageContainer, itemBinding, title)
                            return ThreeToTwoViewHolder(ratioBinding, listener)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Same steps as the one-to-two case, using the three-to-four layout, binding and
            // holder.
            AspectRatio.THREE_TO_FOUR -> {
                val view = layoutInflater.inflate(R.layout.ratio_three_four_free_links_layout, parent, false)
                var missingId = R.id.free_links_square_image
                val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.free_links_square_image)
                if (imageContainer != null) {
                    missingId = R.id.free_links_square_image_include
                    val imageInclude = ViewBindings.findChildViewById<View>(view, R.id.free_links_square_image_include)
                    if (imageInclude != null) {
                        val itemBinding = ZenteViaSquareItemBinding.bind(imageInclude)
                        missingId = R.id.free_links_square_item_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.free_links_square_item_title)
                        if (title != null) {
                            val ratioBinding = RatioThreeFourFreeLinksLayoutBinding(view as ConstraintLayout, imageContainer, itemBinding, title)
                            return ThreeToFourViewHolder(ratioBinding, listener)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Same steps as the one-to-two case, using the five-to-four layout, binding and
            // holder.
            AspectRatio.FIVE_TO_FOUR -> {
                val view = layoutInflater.inflate(R.layout.ratio_five_four_free_links_layout, parent, false)
                var missingId = R.id.free_links_square_image
                val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.free_links_square_image)
                if (imageContainer != null) {
                    missingId = R.id.free_links_square_image_include
                    val imageInclude = ViewBindings.findChildViewById<View>(view, R.id.free_links_square_image_include)
                    if (imageInclude != null) {
                        val itemBinding = ZenteViaSquareItemBinding.bind(imageInclude)
                        missingId = R.id.free_links_square_item_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.free_links_square_item_title)
                        if (title != null) {
                            val ratioBinding = RatioFiveFourFreeLinksLayoutBinding(view as ConstraintLayout, imageContainer, itemBinding, title)
                            return FiveToFourViewHolder(ratioBinding, listener)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Same steps as the one-to-two case, using the nine-to-five layout, binding and
            // holder.
            AspectRatio.NINE_TO_FIVE -> {
                val view = layoutInflater.inflate(R.layout.ratio_nine_five_free_links_layout, parent, false)
                var missingId = R.id.free_links_square_image
                val imageContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.free_links_square_image)
                if (imageContainer != null) {
                    missingId = R.id.free_links_square_image_include
                    val imageInclude = ViewBindings.findChildViewById<View>(view, R.id.free_links_square_image_include)
                    if (imageInclude != null) {
                        val itemBinding = ZenteViaSquareItemBinding.bind(imageInclude)
                        missingId = R.id.free_links_square_item_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.free_links_square_item_title)
                        if (title != null) {
                            val ratioBinding = RatioNineFiveFreeLinksLayoutBinding(view as ConstraintLayout, imageContainer, itemBinding, title)
                            return NineToFiveViewHolder(ratioBinding, listener)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> OneToOneViewHolder(ZenteViaSquareBinding.inflate(layoutInflater, parent), listener)
        }
    }
}
