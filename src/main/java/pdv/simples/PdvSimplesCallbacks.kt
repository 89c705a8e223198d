/*
 * Callbacks for the simples list: reminder clicks, sku selection and product display.
 */
package pdv.simples

import com.mobile.newFramework.objects.product.pojo.ProductComplete

interface PdvSimplesCallbacks {
    fun onBackInStockReminderClick()
    fun onSimpleSelected(simpleSku: String)
    fun showProduct(product: ProductComplete)
}
