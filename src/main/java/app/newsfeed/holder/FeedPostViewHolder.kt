/*
 * Binds a feed post row and forwards taps to onFeedLinkClicked with the item's target and
 * tracking. A tap counts only when a model with a non-empty target is set and isLoading is false.
 */
package app.newsfeed.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsFeedItemBinding
import feed.model.FeedModel
import hexcodec.ViewUtils
import app.newsfeed.ui.NewsFeedListener

/**
 * Implementation of the view holder to bind information to the UI
 */
class FeedPostViewHolder(
    val binding: NewsFeedItemBinding, val listener: NewsFeedListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    companion object {
        const val VIEW_TYPE = 0
    }

    var feedItem: FeedModel? = null
    /**
     * Starts true and nothing here clears it, so taps are ignored until a caller sets it to false
     * after binding.
     */
    var isLoading = true

    init {
        ViewUtils.makeAccessible(binding.root)
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val feedItem = this.feedItem
        val target = feedItem?.target

        if (feedItem != null && target != null && target.isNotEmpty() && !isLoading) {
            listener.onFeedLinkClicked(adapterPosition, target, feedItem.tracking)
        }
    }

}
