package voucher

import app.voucher2.ViewType
import com.mobile.newFramework.objects.common.WidgetSection

/**
 * Keeps only sections typed "empty_info", in order; empty input gives an empty list.
 */
fun List<WidgetSection>.filterEmptySections(): ArrayList<Pair<WidgetSection, ViewType.EmptyStateViewType>> = let { list ->
    val emptySections = arrayListOf<Pair<WidgetSection, ViewType.EmptyStateViewType>>()
    list.forEach { section ->
        if (section.type == "empty_info") {
            emptySections.add(section to ViewType.EmptyStateViewType)
        }
    }
    emptySections
}
