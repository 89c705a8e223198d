/*
 * Keeps one process-wide list of ProductSimple entries keyed by sku: upsertProduct replaces the
 * entry whose sku matches, appends when none matches, and ignores null.
 */
package productcache

import com.mobile.newFramework.objects.product.pojo.ProductSimple

object ProductSimpleCache {
    val products: ArrayList<ProductSimple> = ArrayList()
    fun upsertProduct(simple: ProductSimple?) {
        if (simple != null) {
            var index = -1
            // Linear scan that stops at the first entry with an equal sku, so only that entry is
            // replaced.
            for (i in products.indices) {
                val product = products[i]
                if (product.sku == simple.sku) {
                    index = i
                    break
                }
            }

            if (index != -1) {
                products[index] = simple
            } else {
                products.add(simple)
            }
        }
    }
}
