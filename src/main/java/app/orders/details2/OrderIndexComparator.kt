/*
 * Comparator ordering list items by viewType, lowest first, EmptyItem leading.
 */
package app.orders.details2

class OrderIndexComparator : Comparator<OrderListItem> {
    override fun compare(a: OrderListItem, b: OrderListItem): Int {
        return compareValues(a.viewType, b.viewType)
    }
}
