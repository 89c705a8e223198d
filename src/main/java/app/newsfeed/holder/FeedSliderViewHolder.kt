/*
 * Hosts a banner slider for one feed model and tracks which banner is showing. The slider reports
 * page changes to onPageSelected, which stores that banner and shows the share control only when
 * the banner has a share URL. Tapping the share control sends the banner's share link and text,
 * with the feed tracking, to onFeedActionTracked. onSuccess from StatusListener opens the tapped
 * slide's target through onFeedLinkClicked.
 */
package app.newsfeed.holder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.StatusListener
import app.databinding.SliderBlockBinding
import util.LayoutDirectionUtils
import app.newsfeed.ui.NewsFeedListener
import com.mobile.components.slider.GaltetiaRecyclerViewSlider
import feed.model.FeedBannerModel
import feed.model.FeedModel
import hexcodec.ViewUtils

/**
 * Implementation of the ViewHolder to bind information to the UI
 */
class FeedSliderViewHolder(
    val binding: SliderBlockBinding,
    val listener: NewsFeedListener
) : RecyclerView.ViewHolder(binding.root), StatusListener, View.OnClickListener, GaltetiaRecyclerViewSlider.OnPageSelectedListener {

    companion object {
        const val VIEW_TYPE = 0
    }

    var feedItem: FeedModel? = null
    var selectedItem: FeedBannerModel? = null
    /**
     * Worked out once, when the holder is built; it is false if the view has no context.
     */
    val isRtl = itemView.context?.let { LayoutDirectionUtils.getLayoutDirection(it) == View.LAYOUT_DIRECTION_RTL } ?: false

    init {
        ViewUtils.makeAccessible(binding.root)

        binding.llFollowingPostShare.setOnClickListener(this)
        binding.bannerSlider.pageListener = this
    }

    override fun onSuccess(slidePosition: Int, content: String) {
        val item = feedItem
        val target = item?.imageList?.get(slidePosition)?.target

        if (item != null && target != null && target.isNotEmpty()) {
            listener.onFeedLinkClicked(adapterPosition, target, item.tracking)
        }
    }

    /**
     * Slide failures are ignored on purpose, so nothing is reported for them.
     */
    override fun onFailure(slidePosition: Int, content: String) {}

    override fun onPageSelected(position: Int) {
        selectedItem = feedItem?.imageList?.let {
            // A negative position selects the last banner: with three banners, -1 gives index 2.
            if (position < 0) {
                it[it.size - 1]
            } else {
                it[position]
            }
        }

        binding.llFollowingPostShare.isVisible = selectedItem?.shareUrl?.isNotEmpty() == true
    }

    override fun onClick(v: View?) {
        val item = selectedItem
        // Missing values become empty strings, so the listener is still called when no banner is
        // selected.
        val shareLink = item?.shareUrl ?: ""
        val shareText = item?.shareText ?: ""
        val tracking = feedItem?.tracking ?: ""

        listener.onFeedActionTracked(shareLink, shareText, tracking, adapterPosition)
    }
}
