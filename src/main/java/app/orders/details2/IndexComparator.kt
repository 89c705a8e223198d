/*
 * Sorts order list items by ascending viewType, so EmptyItem's -1 comes first.
 */
package app.orders.details2

class IndexComparator : Comparator<OrderListItem> {
    override fun compare(
        a: OrderListItem,
        b: OrderListItem
    ): Int {
        return compareValues(a.viewType, b.viewType)
    }
}
