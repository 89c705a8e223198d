package calnolor

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.common.WidgetSection

class WidgetSectionDiffCallback: DiffUtil.ItemCallback<Pair<WidgetSection, SectionViewType>>() {
    override fun areContentsTheSame(
        oldItem: Pair<WidgetSection, SectionViewType>,
        newItem: Pair<WidgetSection, SectionViewType>
    ): Boolean {
        // Only the section is compared, so a change in SectionViewType alone is not seen as a
        // change.
        return oldItem.first == newItem.first
    }

    override fun areItemsTheSame(
        oldItem: Pair<WidgetSection, SectionViewType>,
        newItem: Pair<WidgetSection, SectionViewType>
    ): Boolean {
        // Matches sections by type, so two sections of the same type count as the same item.
        return oldItem.first.type == newItem.first.type
    }
}
