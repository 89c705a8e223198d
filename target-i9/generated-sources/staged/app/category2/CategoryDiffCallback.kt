package app.category2

import androidx.recyclerview.widget.DiffUtil

/**
 * Strings serve as their own identity, so a renamed category counts as a new item.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
