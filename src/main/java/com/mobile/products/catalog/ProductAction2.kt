/*
 * Defines the closed set of actions a product catalog screen works with: navigation to a product
 * view, target or filter, favorite toggling, authentication prompts, and the outcomes of cart add,
 * increase and decrease requests. Singleton objects carry no data, and data classes carry the
 * payload each action needs. Because the class is sealed, a `when` over it can be exhaustive.
 * ResourceAction groups the actions that only wrap a Resource<Any>.
 */
package com.mobile.products.catalog

import android.content.ContentValues
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.products.details.ProductPreview
import kotlin.Triple

sealed class ProductAction2 {
    object Idle : ProductAction2()
    object Dismiss : ProductAction2()
    object Retry : ProductAction2()
    object Reset : ProductAction2()
    data class GoToPDV(val productPreview: ProductPreview) : ProductAction2()
    data class GoToTarget(val target: String) : ProductAction2()
    /**
     * Both query sets are nullable, so whatever handles this action must cope with either one
     * being absent.
     */
    data class GoToFilter(val queryValues: ContentValues?, val initQueryValues: ContentValues?) : ProductAction2()
    data class ToggleFavorite(val triple: Triple<Boolean, Int, ProductMultiple>?) : ProductAction2()
    /**
     * Both fields default to null, so AuthenticationRequired() is valid with no payload. The
     * triple has the same type as the one in ToggleFavorite.
     */
    data class AuthenticationRequired(val requestCode: Int? = null, val triple: Triple<Boolean, Int, ProductMultiple>? = null) : ProductAction2()
    data class IncreaseQuantityCartSuccess(val res: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String?, val crossSell: CrossSell?) : ProductAction2()
    /**
     * Error variants carry no crossSell. Here simpleSku defaults to null, but
     * AddProductToCartError has no default and requires it.
     */
    data class IncreaseQuantityCartError(val res: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String? = null) : ProductAction2()
    data class DecreaseQuantityCartSuccess(val res: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String?, val crossSell: CrossSell?) : ProductAction2()
    data class DecreaseQuantityCartError(val res: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String? = null) : ProductAction2()
    data class AddProductToCartSuccess(val res: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String?, val crossSell: CrossSell?, val message: String?) : ProductAction2()
    data class AddProductToCartError(val res: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String?) : ProductAction2()

    /**
     * Each subclass redeclares res as its own constructor property, so res takes part in that data
     * class's equals, hashCode and copy.
     */
    sealed class ResourceAction(open val res: Resource<Any>) : ProductAction2() {
        data class ShowMessage(override val res: Resource<Any>) : ResourceAction(res)
        data class ToggleVelraZo(override val res: Resource<Any>) : ResourceAction(res)
    }
}
