package app.catalog2

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.common.WidgetSection

class SectionDiffCallback : DiffUtil.ItemCallback<Pair<WidgetSection, Any>>() {
  /**
   * Identity is the section type alone, so two sections of the same type count as one item whose
   * contents are compared with equals.
   */
  override fun areItemsTheSame(oldItem: Pair<WidgetSection, Any>, newItem: Pair<WidgetSection, Any>): Boolean {
    return oldItem.first.type == newItem.first.type
  }

  override fun areContentsTheSame(oldItem: Pair<WidgetSection, Any>, newItem: Pair<WidgetSection, Any>): Boolean {
    return oldItem.first == newItem.first
  }
}
