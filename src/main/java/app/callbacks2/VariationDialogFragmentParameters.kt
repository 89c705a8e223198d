package app.callbacks2

import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.products.cart.crosssell.CrossSellDialogFragment

/**
 * What the variation sheet opens with: the product, the screen that opens it, the tag and tracking
 * page of that screen, and the optional flags VariationDialogFragment.newInstance stores
 * (absent flags keep its defaults).
 */
data class VariationDialogFragmentParameters(
    val product: ProductMultiple,
    val showAddToCartViews: Boolean?,
    val screenRequester: CrossSellDialogFragment.ScreenRequester,
    val tagId: String?,
    val trackingType: String?,
    val trackingSubType: String?,
    val canNotifyBackInStock: Boolean? = null,
    val areStickyButtonsVisible: Boolean? = null,
    val isClickedOnBundles: Boolean? = null,
)
