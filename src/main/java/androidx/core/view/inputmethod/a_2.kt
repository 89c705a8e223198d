package androidx.core.view.inputmethod

import android.util.SparseArray
import app.catalog3.CatalogAdapter
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.products.catalog.CatalogAction
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.tracking.ThrottleTrackingBus
import io.reactivex.functions.Consumer

/**
 * Tracks the impressions of the catalog products that stay on screen: every product row between
 * the first and last wholly visible positions, keyed by its position.
 */
class a_2(private val fragment: ProdsCatalogFragment) : Consumer<ThrottleTrackingBus.VisibleState> {

    override fun accept(state: ThrottleTrackingBus.VisibleState) {
        val adapter = fragment.viewBinding?.recyclerView?.adapter as? CatalogAdapter ?: return
        val products = SparseArray<ProductMultiple>()
        for (position in state.firstCompletelyVisible..state.lastCompletelyVisible) {
            val product = adapter.items.getOrNull(position)?.product ?: continue
            if (product.sku != null) {
                products.put(position, product)
            }
        }
        if (products.size() > 0) {
            fragment.viewModel.onAction(CatalogAction.CatalogTrackAction.OnProductImpressionTrack(products))
        }
    }
}
