/*
 * Displays a list of Fulfillment entries through a delegate adapter. Each assignment to data goes
 * through an observable property delegate, which passes the old and new lists to dispatchUpdates
 * so that rows are diffed rather than fully redrawn.
 */
package com.mobile.checkout.delivery

import adapters.AdapterDelegate
import adapters.BaseDelegateAdapter
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.mobile.newFramework.objects.checkout.Fulfillment
import com.zando.android.app.R
import app.databinding.FulfillmentListBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ShipmentDetailsSummaryAdapter : BaseDelegateAdapter<Fulfillment, ViewDataBinding>(), AdapterDelegate {

    /**
     * Compare [Fulfillment] objects by global seller name.
     */
    private inner class ObservableItemsProperty(initialValue: List<Fulfillment>) :
            ObservableProperty<List<Fulfillment>>(initialValue) {

        /**
         * Runs after every assignment to data, even one that sets an identical list. Two entries
         * count as the same item when their global sellers have the same name.
         */
        override fun afterChange(property: KProperty<*>, oldValue: List<Fulfillment>, newValue: List<Fulfillment>) {
            dispatchUpdates(
                this@ShipmentDetailsSummaryAdapter,
                oldValue,
                newValue
            ) { old: Fulfillment, new: Fulfillment ->
                old.globalSeller.name == new.globalSeller.name
            }
        }
    }

    private val itemsDelegate = ObservableItemsProperty(emptyList())
    override var data: List<Fulfillment> by itemsDelegate

    /**
     * {@inheritDoc}
     */
    override fun bindItem(binding: ViewDataBinding, item: Fulfillment, payloads: List<Any>) {
        val detailItem = binding as FulfillmentListBinding
        val fulfillment = item as Fulfillment

        detailItem.fulfillment = fulfillment
        detailItem.deliveryText = ""
        detailItem.limit = data.size
        // Rows are numbered from 1 by position in data. For example, the second of three entries
        // gets itemCount 2 and limit 3. Because indexOf matches by equality, equal entries all get
        // the number of the first match.
        detailItem.itemCount = data.indexOf(fulfillment) + 1
    }

    /**
     * {@inheritDoc}
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        parent.inflate(R.layout.item_checkout_delivery_detail)

    /* region companion */
    companion object {
    }
    /* endregion */
}
