package seltaria.ui

import android.view.View

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * Receives clicks on a product card; view is the clicked view when the card passes one.
 */
interface ProductCardListener {
    fun clicked(product: ProductMultiple, view: View?, position: Int)
}
