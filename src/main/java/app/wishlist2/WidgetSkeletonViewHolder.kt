/*
 * Wishlist widget holder that keeps its binding and listener. setSkeletonVisible shows either the
 * skeleton or the content, never both.
 */
package app.wishlist2

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.HorizontalListWidgetBinding

/**
 * View holder that switches between the widget skeleton and the widget content.
 */
class WidgetSkeletonViewHolder(
    val binding: HorizontalListWidgetBinding,
    val listener: WishlistWidgetListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }

    fun setSkeletonVisible(isVisible:Boolean) {
        // GONE rather than INVISIBLE, so the hidden part takes no layout space.
        binding.skeletonBinding.root.visibility = if (isVisible){
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.contentLayout.visibility = if (isVisible){
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
