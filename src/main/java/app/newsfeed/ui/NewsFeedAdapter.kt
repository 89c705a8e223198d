/*
 * Feeds a RecyclerView with three kinds of news-feed rows: image-gallery posts, marketing banners
 * shown as a single image or a paging slider, and seller content posts. While data loads, it shows
 * skeleton rows instead. getItemViewType maps each item to an int, onCreateViewHolder turns that
 * int back into a holder kind and builds its binding, and onBindViewHolder fills that holder from
 * the item at the same position. The loading flag and the items list are shared state read by all
 * three methods, so changing either needs a RecyclerView notify call afterwards to keep counts and
 * types in step. Each filled row reports a view through the listener's onPostViewed, and click
 * handlers receive the holder together with the feed item.
 */
package app.newsfeed.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.NewsFeedItemBinding
import app.databinding.ShimmerSkeletonBinding
import app.databinding.SliderBlockBinding
import app.delivery.DeliveryClickListener
import app.listeners3.MultiClickListener
import app.newsfeed.holder.FeedContentViewHolder
import app.newsfeed.holder.FeedItemViewType
import app.newsfeed.holder.FeedPostViewHolder
import app.newsfeed.holder.FeedSliderViewHolder
import app.newsfeed.holder.NoOpTouchListener
import app.product.details.FavoriteOrAdClickListener
import app.product.details.VelraZoClickListener
import app.slider.AbsolutePosition
import app.slider.SliderItemBuilder
import app.newsfeed.TimeAgoFormatter
import com.mobile.components.slider.GaltetiaRecyclerViewSlider
import com.mobile.components.slider.sliderindicator.PageIndicator
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.zando.android.app.R
import slider.SliderAdapter

/**
 * The single listener passed here is handed to every holder created, so views and clicks from all
 * rows reach one NewsFeedListener.
 */
class NewsFeedAdapter(
    val listener: NewsFeedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts true, so the first layout shows skeleton rows before any data arrives; while it is
     * true, getItemCount ignores items.size.
     */
    var loading: Boolean = true
    /**
     * Rows in display order; once loading is false, RecyclerView position i reads items[i]
     * directly, so the list and the reported count must match.
     */
    var items = arrayListOf<FeedItemViewType>()
    /**
     * One listener instance shared by all slider holders, which lets binding remove it before
     * adding it again, so a rebound holder never carries it twice.
     */
    private val noOpTouchListener = NoOpTouchListener()

    override fun getItemCount(): Int {
        // A fixed count of 5 while loading, so even an empty list yields five skeleton rows;
        // afterwards the count follows the list exactly, and an empty list shows nothing.
        return if (loading) 5 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // While loading, positions past the end of the list fall back to type 2, which
        // onCreateViewHolder maps to FeedContentViewHolder; e.g. loading with two items gives
        // their own types at positions 0 and 1 and type 2 at positions 2 to 4. When not loading,
        // items[position] must exist.
        return if (loading) items.getOrNull(position)?.viewType ?: 2 else items[position].viewType
    }

    /**
     * Dispatches on the holder's class, then checks that the item at this position is the matching
     * FeedItemViewType; a mismatch or a null feed returns early and leaves the holder showing
     * whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FeedPostViewHolder -> when {
                // Gallery posts are filled only once loading is over and the list has data;
                // otherwise there is no else branch and this holder is left as it is.
                !loading && items.isNotEmpty() -> {
                    val newsfeedItem = items[position]
                    if (newsfeedItem !is FeedItemViewType.ImageGalleryHolder) return
                    val feedItem = newsfeedItem.feed ?: return

                    //set it is not loading
                    holder.isLoading = false
                    // Shows the real content and hides the shimmer skeleton that lives inside the
                    // same layout.
                    holder.binding.apply {
                        newsFeedContent.visibility = View.VISIBLE
                        newsFeedSkeleton.root.visibility = View.GONE
                    }

                    //set feedItem
                    holder.feedItem = feedItem
                    //track view
                    holder.listener.onPostViewed(holder.adapterPosition, feedItem.tracking)

                    //share logic, hide or show share
                    holder.binding.llFeedPostShare.visibility =
                        if (feedItem.shareUrl.isNotEmpty()) View.VISIBLE else View.GONE

                    // The share row gets action code 1 with the holder and post; the listener is
                    // attached even when the row is hidden.
                    holder.binding.llFeedPostShare.setOnClickListener(DeliveryClickListener(holder, 1, feedItem))

                    // Gallery posts never show the follow control; it has to be hidden on every
                    // bind because the layout is the same one content posts use.
                    holder.binding.icVelraZo.root.visibility = View.GONE

                    // The time text is written only when dateFormatted is not null; otherwise the
                    // view keeps its current text.
                    feedItem.dateFormatted?.let {
                        holder.binding.timeText.text =
                            TimeAgoFormatter.formatTimeAgo(it, holder.itemView.context)
                    }

                    // Wrapped through DrawableCompat so the tint below applies consistently across
                    // platform versions.
                    val wrappedDrawable = ContextCompat.getDrawable(
                        holder.binding.root.context,
                        R.drawable.background_newsfeed_round_title
                    )?.let { DrawableCompat.wrap(it) }

                    // Color.parseColor throws on malformed or unknown color strings; any such
                    // failure falls back to the theme white color.
                    val labelBackgroundColor = try {
                        Color.parseColor(feedItem.labelBackgroundColor)
                    } catch (e: Exception) {
                        ContextCompat.getColor(holder.binding.root.context, R.color.pkthemeWhite)
                    }

                    // mutate gives this drawable its own state, so tinting one label does not
                    // recolor other drawables loaded from the same resource.
                    wrappedDrawable?.mutate()
                    wrappedDrawable?.setTint(labelBackgroundColor)

                    holder.binding.typeText.background = wrappedDrawable

                    //title and type
                    holder.binding.typeText.text = feedItem.label
                    // Gallery posts put the post title here, while content posts put the seller
                    // name into the same view.
                    holder.binding.titleText.text = feedItem.title

                    //description
                    holder.binding.newsFeedDescription.visibility =
                        if (feedItem.message.isNotEmpty()) View.VISIBLE else View.GONE
                    holder.binding.newsFeedDescription.text = feedItem.message

                    // Fills at most three image slots; with an imageList of size 2, i = 0 and 1
                    // load into image1 and image2, i = 2 is skipped, and image3 keeps its current
                    // content.
                    for (i in 0..2) {
                        if (i < feedItem.imageList.size) {
                            // Creates the shared loader on first use with double-checked locking:
                            // the outer check avoids locking once the loader exists, and the inner
                            // check stops two threads from both creating it.
                            if (MiroImageLoader.instance == null) {
                                synchronized(MiroImageLoader::class.java) {
                                    if (MiroImageLoader.instance == null) {
                                        MiroImageLoader.instance = MiroImageLoader()
                                    }
                                }
                            }
                            if (MiroImageLoader.instance != null) {
                                MiroImageLoader.ImageLoadRequest(feedItem.imageList[i].image).apply {
                                    bindView(holder.binding.image1)
                                    // placeholderColor is set through ImageLoadRequest's class
                                    // rather than the request, so it is a shared setting
                                    // reassigned on each pass before load runs: the first two
                                    // slots get the placeholder without rounded corners, the third
                                    // the plain placeholder.
                                    MiroImageLoader.ImageLoadRequest.placeholderColor = if (i == 0 || i == 1) {
                                        R.drawable.pktheme_image_placeholder_without_rounded_corner
                                    } else {
                                        R.drawable.pktheme_image_placeholder
                                    }
                                }.load(
                                    when (i) {
                                        // The slot index picks the target view: 0 goes to image1,
                                        // 1 to image2 and 2 to image3.
                                        0 -> holder.binding.image1
                                        1 -> holder.binding.image2
                                        else -> holder.binding.image3
                                    }
                                )
                            }
                        }
                    }
                }
            }

            is FeedSliderViewHolder -> when {
                // Banners are filled only when loading is over and data is present; otherwise the
                // holder keeps its current views.
                !loading && items.isNotEmpty() -> {
                    val newsfeedItem = items[position]
                    if (newsfeedItem !is FeedItemViewType.MarketingBannerHolder) return
                    val feedItem = newsfeedItem.feed ?: return

                    // Switches this banner row from its skeleton to the real content.
                    holder.binding.clNewsFeedContent.visibility = View.VISIBLE
                    holder.binding.icNewsFeedSkeleton.root.visibility = View.GONE

                    // Set before the slider is built, because each slide's TrackingObject below
                    // reads holder.feedItem.
                    holder.feedItem = feedItem
                    //track view
                    holder.listener.onPostViewed(holder.adapterPosition, feedItem.tracking)

                    //set title and description
                    holder.binding.tvNewsFeedSliderTitle.text = feedItem.title
                    holder.binding.tvNewsFeedDescription.visibility =
                        if (feedItem.message.isNotEmpty()) View.VISIBLE else View.GONE
                    holder.binding.tvNewsFeedDescription.text = feedItem.message

                    // selectedItem survives rebinds of the same holder and is seeded with the
                    // first image only while it is still null; it stays null for an empty
                    // imageList. Share visibility then follows the selected image's shareUrl, not
                    // the post's.
                    if (holder.selectedItem == null) {
                        holder.selectedItem = feedItem.imageList.firstOrNull()
                    }

                    //share logic, hide or show share
                    holder.binding.llFollowingPostShare.visibility =
                        if (!holder.selectedItem?.shareUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

                    holder.binding.sliderWidget.setBackgroundColor(Color.TRANSPARENT)

                    feedItem.dateFormatted?.let {
                        holder.binding.tvPostTime.text = TimeAgoFormatter.formatTimeAgo(it, holder.itemView.context)
                    }

                    // With no images, neither the single-image card nor the slider container has
                    // its visibility changed.
                    if (feedItem.imageList.isNotEmpty()) {
                        // Exactly one image shows the single-image card and two or more show the
                        // slider; e.g. size 3 gives the slider VISIBLE and the card GONE.
                        holder.binding.clSliderContainer.visibility =
                            if (feedItem.imageList.size > 1)
                                View.VISIBLE else View.GONE

                        holder.binding.ivNewsFeedSingleImageCard.visibility =
                            if (feedItem.imageList.size == 1)
                                View.VISIBLE else View.GONE

                        if (feedItem.imageList.size == 1) {
                            if (MiroImageLoader.instance == null) {
                                synchronized(MiroImageLoader::class.java) {
                                    if (MiroImageLoader.instance == null) {
                                        MiroImageLoader.instance = MiroImageLoader()
                                    }
                                }
                            }
                            if (MiroImageLoader.instance != null) {
                                // getOrNull(0) is not null here, since this branch needs exactly
                                // one image.
                                MiroImageLoader.ImageLoadRequest(feedItem.imageList.getOrNull(0)?.image).apply {
                                    bindView(holder.binding.ivNewsFeedSingleImage)
                                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.pktheme_image_placeholder
                                }.load(holder.binding.ivNewsFeedSingleImage)
                            }

                            // The card is clickable only if the image has a target; otherwise the
                            // click listener is cleared so a recycled card does not keep a
                            // previous post's click.
                            if (feedItem.imageList[0].target.isNotEmpty()) {
                                holder.binding.ivNewsFeedSingleImageCard.setOnClickListener(
                                    FavoriteOrAdClickListener(holder, 1, feedItem)
                                )
                            } else {
                                holder.binding.ivNewsFeedSingleImageCard.setOnClickListener(null)
                            }
                        } else {
                            // This branch runs for two or more images; each image becomes a
                            // WidgetContent with an empty first field, the image URL, its target
                            // and a TrackingObject built from the post's tracking.
                            val sliderData = ArrayList<WidgetContent>()
                            // Bottom padding drops to 0 whenever there are at least two images,
                            // which holds for every call reaching this branch.
                            holder.binding.sliderWidget.setPaddingRelative(
                                holder.binding.sliderWidget.paddingStart,
                                holder.binding.sliderWidget.paddingTop,
                                holder.binding.sliderWidget.paddingEnd,
                                if (feedItem.imageList.size <= 1) holder.binding.sliderWidget.paddingBottom else 0
                            )

                            for (banner in feedItem.imageList) {
                                sliderData.add(
                                    WidgetContent(
                                        "", banner.image, banner.target,
                                        TrackingObject(holder.feedItem?.tracking)
                                    )
                                )
                            }

                            // A new SliderAdapter is built on every bind and replaces the one left
                            // by the holder's previous item; the holder itself is passed in too.
                            val sliderAdapter = SliderAdapter(
                                SliderItemBuilder.createCarouselItems(sliderData), holder, true
                            )

                            holder.binding.sliderWidget.adapter = sliderAdapter

                            // sliderData has one entry per image, so with two or more images this
                            // condition holds here.
                            if (sliderData.size > 1) {
                                val context = holder.itemView.context
                                // side offset as a fraction of the screen width
                                val value = TypedValue()
                                // Reads the dimension as a raw float fraction of the screen width,
                                // following resource references.
                                context.resources.getValue(R.dimen.home_offset_percentage, value, true)
                                val offsetPercentage = value.float
                                // Covers both sides: e.g. a screen width of 1080 px with a
                                // fraction of 0.05 gives 54 px, doubled to 108 px; the 16dp size
                                // in pixels is then added.
                                val marginOffset =
                                    (DeviceInfoHelper.getScreenWidth(context) * offsetPercentage).toInt() * 2
                                val margin = marginOffset +
                                        holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dimen_16dp)

                                // Binds the slider with the page count from sliderData, starting
                                // at absolute position 0, using the computed margin.
                                holder.binding.sliderWidget.bind(
                                    false, null, sliderData.size,
                                    AbsolutePosition(0), true, margin
                                )
                            }

                            // Links the indicator to the slider's pages, passing the layout
                            // direction from the holder's isRtl.
                            holder.binding.sliderWidgetIndicator.attachTo(
                                holder.binding.sliderWidget,
                                holder.isRtl
                            )
                            holder.binding.clSliderContainer.visibility = View.VISIBLE
                            // Removing first keeps the listener registered once even when a
                            // recycled holder is bound again.
                            holder.binding.sliderWidget.removeOnItemTouchListener(noOpTouchListener)
                            holder.binding.sliderWidget.addOnItemTouchListener(noOpTouchListener)
                        }
                    }
                }
            }

            is FeedContentViewHolder -> when {
                // Unlike the other two holders, this one has an else branch: while loading, or
                // with an empty list, it is switched to its skeleton state, and the placeholder
                // rows from getItemViewType rely on that.
                !loading && items.isNotEmpty() -> {
                    // A safe cast, so any other item type or a null feed returns without touching
                    // the holder.
                    val feedItem = (items[position] as? FeedItemViewType.FeedItemHolder)?.feed ?: return
                    //set it is not loading
                    holder.setLoading(loading = false)

                    //set feedItem
                    holder.feedItem = feedItem
                    //track view
                    holder.listener.onPostViewed(holder.adapterPosition, feedItem.tracking)

                    //share logic, hide or show share
                    holder.binding.llFeedPostShare.visibility =
                        if (feedItem.shareUrl.isNotEmpty()) View.VISIBLE else View.GONE

                    // Share clicks here go through MultiClickListener with code 2, unlike the
                    // gallery post's handler.
                    holder.binding.llFeedPostShare.setOnClickListener(
                        MultiClickListener(
                            2,
                            holder,
                            feedItem
                        )
                    )

                    //follow logic, hide or show follow
                    holder.binding.icVelraZo.root.apply {
                        // The follow control shows and is enabled only when sellerEntity exists
                        // and isFollowed is exactly false; a null seller or one already followed
                        // hides and disables it.
                        visibility = if (feedItem.sellerEntity?.isFollowed == false) View.VISIBLE else View.GONE
                        isEnabled = feedItem.sellerEntity?.isFollowed == false
                    }
                    // The progress indicator inside the follow control is hidden on every bind, so
                    // a recycled row does not keep showing progress.
                    holder.binding.icVelraZo.pbVelraZo.visibility = View.GONE
                    // Follow clicks carry action code 1 along with the holder and the post.
                    holder.binding.icVelraZo.root.setOnClickListener(VelraZoClickListener(holder, 1, feedItem))

                    feedItem.dateFormatted?.let {
                        holder.binding.timeText.text =
                            TimeAgoFormatter.formatTimeAgo(it, holder.itemView.context)
                    }

                    val wrappedDrawable = ContextCompat.getDrawable(
                        holder.binding.root.context,
                        R.drawable.background_newsfeed_round_title
                    )?.let { DrawableCompat.wrap(it) }

                    val labelBackgroundColor = try {
                        Color.parseColor(feedItem.labelBackgroundColor)
                    } catch (e: Exception) {
                        ContextCompat.getColor(holder.binding.root.context, R.color.pkthemeWhite)
                    }

                    wrappedDrawable?.mutate()
                    wrappedDrawable?.setTint(labelBackgroundColor)

                    holder.binding.typeText.background = wrappedDrawable

                    //title and type
                    holder.binding.typeText.text = feedItem.label
                    // Content posts put the seller name, not the post title, into titleText.
                    holder.binding.titleText.text = feedItem.sellerName

                    //description
                    holder.binding.newsFeedDescription.visibility =
                        if (feedItem.message.isNotEmpty()) View.VISIBLE else View.GONE
                    holder.binding.newsFeedDescription.text = feedItem.message

                    // Same three-slot loading as for gallery posts, including the shared
                    // placeholder setting changed on each pass.
                    for (i in 0..2) {
                        if (i < feedItem.imageList.size) {
                            if (MiroImageLoader.instance == null) {
                                synchronized(MiroImageLoader::class.java) {
                                    if (MiroImageLoader.instance == null) {
                                        MiroImageLoader.instance = MiroImageLoader()
                                    }
                                }
                            }
                            if (MiroImageLoader.instance != null) {
                                MiroImageLoader.ImageLoadRequest(feedItem.imageList[i].image).apply {
                                    bindView(holder.binding.image1)
                                    MiroImageLoader.ImageLoadRequest.placeholderColor = if (i == 0 || i == 1) {
                                        R.drawable.pktheme_image_placeholder_without_rounded_corner
                                    } else {
                                        R.drawable.pktheme_image_placeholder
                                    }
                                }.load(
                                    when (i) {
                                        0 -> holder.binding.image1
                                        1 -> holder.binding.image2
                                        else -> holder.binding.image3
                                    }
                                )
                            }
                        }
                    }
                }

                else -> holder.setLoading(loading = true)
            }
        }
    }

    /**
     * Turns the int view type back into a FeedItemViewType with a null feed, used only to choose
     * which holder and binding to build.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 means marketing banner, 1 image gallery and 2 content post; any other number becomes
        // Empty and ends in IllegalArgumentException.
        val feedViewType = when (viewType) {
            0 -> FeedItemViewType.MarketingBannerHolder(null)
            1 -> FeedItemViewType.ImageGalleryHolder(null)
            2 -> FeedItemViewType.FeedItemHolder(null)
            else -> FeedItemViewType.Empty
        }
        return when (feedViewType) {
            is FeedItemViewType.ImageGalleryHolder -> {
                // Both post holders inflate the same NewsFeedItemBinding, which is why gallery
                // rows must hide the follow control themselves.
                val binding = NewsFeedItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                FeedPostViewHolder(binding, listener)
            }
            is FeedItemViewType.MarketingBannerHolder -> {
                // Inflated without attaching to the parent, because RecyclerView attaches item
                // views itself; the root must be a FrameLayout for the cast when the binding is
                // built.
                val view = androidx.constraintlayout.core.motion.a_2.inflate(
                    parent, R.layout.newsfeed_marketing_banner_layout, parent, false
                )
                // bind the banner layout, remembering the id of the first missing view
                var missingId = R.id.cl_images_container
                // Required children are looked up one after another; missingId is moved forward
                // before each lookup, so when one returns null it names exactly that view.
                val clImagesContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cl_images_container)
                if (clImagesContainer != null) {
                    missingId = R.id.cl_newsFeed_content
                    val clNewsFeedContent =
                        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_newsFeed_content)
                    if (clNewsFeedContent != null) {
                        missingId = R.id.cl_slider_container
                        val clSliderContainer =
                            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_slider_container)
                        if (clSliderContainer != null) {
                            missingId = R.id.ic_newsFeed_skeleton
                            val skeletonView = ViewBindings.findChildViewById<View>(view, R.id.ic_newsFeed_skeleton)
                            if (skeletonView != null) {
                                // The skeleton is an included layout and gets its own binding from
                                // the found view.
                                val skeletonBinding = ShimmerSkeletonBinding.bind(skeletonView)
                                missingId = R.id.iv_newsFeed_single_image
                                val singleImage = ViewBindings.findChildViewById<AppCompatImageView>(
                                    view, R.id.iv_newsFeed_single_image
                                )
                                if (singleImage != null) {
                                    missingId = R.id.iv_newsFeed_single_image_card
                                    val singleImageCard = ViewBindings.findChildViewById<CardView>(
                                        view, R.id.iv_newsFeed_single_image_card
                                    )
                                    if (singleImageCard != null) {
                                        missingId = R.id.ll_following_post_share
                                        val shareLayout = ViewBindings.findChildViewById<LinearLayout>(
                                            view, R.id.ll_following_post_share
                                        )
                                        if (shareLayout != null) {
                                            missingId = R.id.slider_widget
                                            val slider = ViewBindings.findChildViewById<GaltetiaRecyclerViewSlider>(
                                                view, R.id.slider_widget
                                            )
                                            if (slider != null) {
                                                missingId = R.id.slider_widget_indicator
                                                val indicator = ViewBindings.findChildViewById<PageIndicator>(
                                                    view, R.id.slider_widget_indicator
                                                )
                                                if (indicator != null) {
                                                    missingId = R.id.tv_newsFeed_description
                                                    val descriptionText =
                                                        ViewBindings.findChildViewById<AppCompatTextView>(
                                                            view, R.id.tv_newsFeed_description
                                                        )
                                                    if (descriptionText != null) {
                                                        missingId = R.id.tv_newsFeed_slider_title
                                                        val sliderTitle =
                                                            ViewBindings.findChildViewById<AppCompatTextView>(
                                                                view, R.id.tv_newsFeed_slider_title
                                                            )
                                                        if (sliderTitle != null) {
                                                            missingId = R.id.tv_post_time
                                                            val postTime = ViewBindings.findChildViewById<TextView>(
                                                                view, R.id.tv_post_time
                                                            )
                                                            if (postTime != null) {
                                                                // Reached only when every required view was found;
                                                                // the cast fails if the layout's root is not a
                                                                // FrameLayout.
                                                                val binding = SliderBlockBinding(
                                                                    view as FrameLayout, clImagesContainer,
                                                                    clNewsFeedContent, clSliderContainer,
                                                                    skeletonBinding, singleImage, singleImageCard,
                                                                    shareLayout, slider, indicator,
                                                                    descriptionText, sliderTitle, postTime
                                                                )
                                                                return FeedSliderViewHolder(binding, listener)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null; e.g. a layout without the slider
                // stops at that check with missingId equal to R.id.slider_widget, and the message
                // carries that resource's name.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            is FeedItemViewType.FeedItemHolder -> {
                val binding = NewsFeedItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                FeedContentViewHolder(binding, listener)
            }
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }
}
