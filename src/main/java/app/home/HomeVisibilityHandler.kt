/*
 * Holds one host object and casts it to a different type in each callback. getLayoutModel treats
 * it as an AirshipLayoutDisplayAdapter, accept treats it as a HomeFragment, and bindState treats
 * it as a HomeViewState. accept turns a visible-range state into product impressions: it walks the
 * fully visible positions, keeps the product rows, and posts a tracking event to the fragment's
 * view model.
 */
package app.home

import android.util.SparseArray
import androidx.recyclerview.widget.ConcatAdapter
import app.consumer.ConsumerCallback
import app.display.LayoutDisplayModel
import app.productlist.ListItem
import app.value.ValueHolder
import app.value.ValueSupplierHolder.ValueSupplier
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.shop.home.HomeEvent
import com.mobile.shop.home.HomeFragment
import com.mobile.tracking.ThrottleTrackingBus
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter
import app.home.a_2
import view.layout.ViewStateListener

class HomeVisibilityHandler(val host: Any) : ValueSupplier, ConsumerCallback, ViewStateListener {

    override fun getLayoutModel(): LayoutDisplayModel {
        val adapter = host as AirshipLayoutDisplayAdapter
        return LayoutDisplayModel(adapter.a_5)
    }

    /**
     * o must be a VisibleState. If firstCompletelyVisible is negative or comes after
     * lastCompletelyVisible, the loop is skipped and an event with an empty SparseArray is still
     * posted.
     */
    override fun accept(o: Any) {
        val fragment = host as HomeFragment
        val state = o as ThrottleTrackingBus.VisibleState
        val item = SparseArray<ProductMultiple>()
        val concatAdapter = fragment.binding!!.recyclerView.adapter as ConcatAdapter
        var i = state.firstCompletelyVisible
        val lastPosition = state.lastCompletelyVisible
        if (i >= 0 && i <= lastPosition) {
            while (true) {
                // 101 is the product item view type
                if (concatAdapter.getItemViewType(i) == 101) {
                    val model = fragment.listAdapter
                    val list = model?.currentList
                    val entry = if (model != null && list != null) {
                        // The layout position is converted through the view holder's
                        // bindingAdapterPosition, so it indexes listAdapter's own list instead of
                        // the concatenated positions. For example, with two rows placed ahead of
                        // that adapter, position 5 maps to 2. A position with no holder becomes
                        // -1, and getOrNull then returns null.
                        list.getOrNull(fragment.binding!!.recyclerView.findViewHolderForLayoutPosition(i)?.bindingAdapterPosition
                            ?: -1)
                    } else {
                        null
                    }
                    val listItem: ListItem? = entry as ListItem?
                    if (listItem != null) {
                        if (listItem.product?.sku != null) {
                            // Entries are keyed by layout position, and only products with a
                            // non-null sku are kept.
                            item.put(i, listItem.product)
                        }
                    }
                }
                if (i == lastPosition) {
                    break
                }
                i++
            }
        }
        val event = HomeEvent.TrackingEvent2.OnProductImpressionTrack(item)
        fragment.getViewModel().postEvent(event)
    }

    /**
     * The value from valueHolder is cast to a_2 and stored in the host's reference.
     */
    override fun bindState(valueHolder: ValueHolder) {
        (host as HomeViewState).reference.set(valueHolder.get() as a_2)
    }
}
