/*
 * Models the rows of the product list as a sealed class with two kinds, title rows and product
 * rows. Each row carries a numeric type plus an optional product and title, and the adapter uses
 * those numbers as view types.
 */
package app.productlist

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

sealed class ListItem(
        val type:Int,
        open val product: ProductMultiple? = null,
        open val title: String? = null,
    ) {

        data class ProductViewHolder(
            override val title:String? = null,
            override val product : ProductMultiple? = null
        ):ListItem(TYPE_PRODUCT, product, title)

        data class TitleViewHolder(
            override val title:String? = null,
            override val product : ProductMultiple? = null
        ):ListItem(TYPE_TITLE, product, title)

        companion object {
            /**
             * These values must match the literals that ProductListAdapter returns from
             * getItemViewType and checks in onCreateViewHolder.
             */
            const val TYPE_TITLE = 100
            const val TYPE_PRODUCT = 101
        }
    }
