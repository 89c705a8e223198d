/*
 * Diffs WidgetSection rows: sections of equal type count as the same row, and only the section,
 * not its paired ViewType, decides whether the row is redrawn.
 */
package app.voucher2

import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.common.WidgetSection

class WidgetSectionDiffCallback : DiffUtil.ItemCallback<Pair<WidgetSection, ViewType>>() {
    override fun areItemsTheSame(
        oldItem: Pair<WidgetSection, ViewType>,
        newItem: Pair<WidgetSection, ViewType>
    ) = oldItem.first.type == newItem.first.type

    override fun areContentsTheSame(
        oldItem: Pair<WidgetSection, ViewType>,
        newItem: Pair<WidgetSection, ViewType>
    ) = oldItem.first == newItem.first
}
