package app.productdetails

import app.listeners.ItemType
import kotlin.comparisons.compareValues

class SortKeyComparator : Comparator<ItemType> {
    override fun compare(o1: ItemType, o2: ItemType): Int {
        // Orders items by ascending typeId; compareValues sorts null before non-null.
        return compareValues(o1.typeId, o2.typeId)
    }
}
