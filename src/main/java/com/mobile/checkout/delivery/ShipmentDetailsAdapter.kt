/*
 * Lists shipment rows, each a fulfillment paired with its delivery text. Setting data diffs the
 * lists by the fulfillment's global seller name. Each row is bound with its fulfillment, its text,
 * the total row count and its 1-based position.
 */
package com.mobile.checkout.delivery

import adapters.AdapterDelegate
import adapters.BaseDelegateAdapter
import android.view.ViewGroup
import com.mobile.newFramework.objects.checkout.Fulfillment
import com.zando.android.app.R
import app.databinding.FulfillmentListBinding
import kotlin.properties.Delegates

internal class ShipmentDetailsAdapter :
    BaseDelegateAdapter<Pair<Fulfillment, String>, FulfillmentListBinding>(), AdapterDelegate {
    /**
     * Two fulfillments with the same global seller name count as the same item, even if their
     * other fields differ.
     */
    override var data: List<Pair<Fulfillment, String>> by Delegates.observable(emptyList()) { _, oldList, newList ->
        dispatchUpdates(this, oldList, newList) { old, new ->
            old.first.globalSeller.name == new.first.globalSeller.name
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): FulfillmentListBinding =
        parent.inflate(R.layout.item_checkout_delivery_detail) as FulfillmentListBinding

    override fun bindItem(binding: FulfillmentListBinding, item: Pair<Fulfillment, String>, payloads: List<Any>) {
        with(binding) {
            fulfillment = item.first
            deliveryText = item.second
            // Total number of rows, read from data at bind time.
            limit = data.size
            // This is a 1-based row number. For the third of four rows, itemCount is 3 and limit
            // is 4. Equal pairs share the first index.
            itemCount = data.indexOf(item) + 1
        }
    }

    companion object
}
