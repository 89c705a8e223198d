/*
 * Converts widget and cart product records into ProductComplete objects for tracking code. Both
 * mappings fill a fresh ProductComplete field by field, replacing null text with empty strings and
 * null prices with 0.0, and ProductMapper exposes them as static calls for Java.
 */
package app.tracking

import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.product.pojo.CartProductChanged
import com.mobile.newFramework.objects.product.pojo.ProductComplete

fun WidgetProduct.fromWidgetProduct(): ProductComplete {
    val product = ProductComplete()

    product.sku = sku ?: ""
    product.name = name ?: ""
    product.price = price ?: 0.0
    product.specialPrice = specialPrice ?: 0.0
    product.imageUrl = image ?: ""
    product.simples = simples as ArrayList?

    priceConverted?.let {
        product.priceConverted = it.toDouble()
    }

    specialPriceConverted?.let {
        product.specialPriceConverted = it.toDouble()
    }

    product.brandName = brand ?: ""
    product.category = category
    product.brand = brandEntity

    return product
}

fun CartProductChanged.fromCartProductChanged(): ProductComplete {
    val product = ProductComplete()

    product.sku = sku ?: ""
    product.name = name ?: ""
    product.price = price ?: 0.0
    product.specialPrice = specialPrice ?: 0.0
    priceConverted?.let {
        product.priceConverted = it.toDouble()
    }
    specialPriceConverted?.let {
        product.specialPriceConverted = it.toDouble()
    }
    product.brandName = brand ?: ""
    // Unlike the widget mapping, this one fills categories and copies image without an
    // empty-string default.
    product.categories = categories ?: ""
    product.category = category
    product.imageUrl = image
    product.brand = brandEntity

    return product
}

/** The mappings above in the object form that screens and trackers call. */
object ProductMapper {
    @JvmStatic
    fun fromWidgetProduct(item: WidgetProduct): ProductComplete = item.fromWidgetProduct()

    @JvmStatic
    fun toProductComplete(item: WidgetProduct): ProductComplete = item.fromWidgetProduct()

    @JvmStatic
    fun fromCartProductChanged(item: CartProductChanged): ProductComplete = item.fromCartProductChanged()
}
