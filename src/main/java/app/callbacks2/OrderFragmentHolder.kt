package app.callbacks2

import com.mobile.newFramework.objects.product.pojo.ProductSimple

/**
 * The variation sheet as its rows see it: a size is added to or taken from the cart, or the
 * stock reminder of an unavailable size is asked for.
 */
interface OrderFragmentHolder {
    fun onSimpleProductSelected(productSimple: ProductSimple, selected: Boolean)

    fun onContinueClicked()
}
