/*
 * Holds a Gson-parsed wishlist response: pagination, the listed products, translations, page
 * layout data and the empty-state text read from the "sections" key.
 */
package com.mobile.newFramework.objects.wishlist

import address.response.Pagination
import address.response.WishlistTranslations
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * Every field defaults to null, so keys missing from the response leave their fields null, and
 * callers must check each one.
 */
data class WishList(
    @Expose @SerializedName("pagination")
    var paginationInfo: Pagination? = null,
    @Expose @SerializedName("products")
    var products: ArrayList<ProductMultiple>? = null,
    @Expose @SerializedName("translations")
    val translations: WishlistTranslations? = null,
    @Expose @SerializedName("page")
    val page: PageFormat? = null,
    @Expose @SerializedName("sections")
    val wishListEmptySectionTranslations: WishListEmptySectionTranslations? = null
)
