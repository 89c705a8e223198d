/*
 * Lets DiffUtil compare (section, data) pairs. Two pairs count as the same item when their
 * sections share a type, and have the same contents only when the pairs are equal in both parts.
 */
package app.catalog2

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.common.WidgetSection

class SectionDiffCallback<T : Any> : DiffUtil.ItemCallback<Pair<WidgetSection, T>>() {
  override fun areItemsTheSame(oldItem: Pair<WidgetSection, T>, newItem: Pair<WidgetSection, T>): Boolean {
    return oldItem.first.type == newItem.first.type
  }

  override fun areContentsTheSame(oldItem: Pair<WidgetSection, T>, newItem: Pair<WidgetSection, T>): Boolean {
    return oldItem == newItem
  }
}
