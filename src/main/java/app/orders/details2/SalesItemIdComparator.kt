package app.orders.details2

import com.mobile.jdomain.model.orders.OrderItemModel

class SalesItemIdComparator(private val salesItemId: Long?) : Comparator<OrderItemModel> {
    // Items whose sales item matches the given id are ordered first
    override fun compare(a: OrderItemModel, b: OrderItemModel): Int {
        // Swapped arguments put true before false; a null id matches items lacking a salesItem.
        return compareValues(b.salesItem?.itemNumber == salesItemId, a.salesItem?.itemNumber == salesItemId)
    }
}
