/*
 * Picks out the sections whose type is "empty_info" and pairs each with the empty-state view type,
 * keeping input order.
 */
package voucher

import app.voucher2.ViewType
import com.mobile.newFramework.objects.common.WidgetSection

fun filterEmptySections(list: List<WidgetSection>): ArrayList<Pair<WidgetSection, ViewType>> {
    val emptySections = arrayListOf<Pair<WidgetSection, ViewType>>()
    list.forEach { section ->
        if (section.type == "empty_info") {
            emptySections.add(section to ViewType.EmptyStateViewType)
        }
    }
    return emptySections
}
