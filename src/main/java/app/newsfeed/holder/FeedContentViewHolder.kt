/*
 * Binds a feed item row and sends taps to onFeedItemClicked with the adapter position. A tap
 * counts only when a model with a non-empty target is set and loading has ended. setLoading
 * switches between the content view and the skeleton placeholder and keeps isLoading in step.
 */
package app.newsfeed.holder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NewsFeedItemBinding
import feed.model.FeedModel
import hexcodec.ViewUtils
import app.newsfeed.ui.NewsFeedListener

/**
 * Implementation of the ViewHolder to bind information to the UI
 */
class FeedContentViewHolder(
    val binding: NewsFeedItemBinding, val listener: NewsFeedListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    companion object {
        const val VIEW_TYPE = 0
    }

    var feedItem: FeedModel? = null
    /**
     * The setter gets its own JVM name because its default name would clash with the setLoading
     * method below, which has the same signature.
     */
    @set:JvmName("setIsLoading")
    var isLoading = true

    init {
        ViewUtils.makeAccessible(binding.root)
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val feedItem = this.feedItem
        val target = feedItem?.target

        // Taps while loading, or on an item with a null or empty target, are dropped without
        // calling the listener.
        if (feedItem != null && target != null && target.isNotEmpty() && !isLoading) {
            listener.onFeedItemClicked(feedItem, adapterPosition)
        }
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
        binding.newsFeedContent.isVisible = !loading
        binding.newsFeedSkeleton.root.isVisible = loading
    }
}
