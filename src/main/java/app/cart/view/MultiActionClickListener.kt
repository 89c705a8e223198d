/*
 * Routes clicks from several list screens through one listener, chosen by the action code. The
 * payload and owner types differ per code, and each branch casts them, throwing ClassCastException
 * on a mismatch. Each branch forwards the click to a callback held by the view holder or listener
 * it receives.
 */
package app.cart.view

import android.view.View
import listeners.AddressListActionListener
import com.mobile.filtersmodule.holders.singleoption.SingleOptionViewHolder
import com.mobile.newFramework.objects.category.Category
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.view.error.ErrorView
import app.catalog.filters.CatalogFilterItem
import app.filters4.FilterOptionsAdapter
import app.product.details.ProductDetailViewHolder
import ui.productlist.ProductGridViewHolder
import category.ui.CategoryViewHolder

class MultiActionClickListener(
    val action: Int,
    val payload: Any?,
    val owner: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                val viewHolder = payload as SingleOptionViewHolder
                val filterListItem = owner as CatalogFilterItem
                // When the adapter is a FilterOptionsAdapter, every option's selection is cleared
                // and the whole list is redrawn. The item label is then reported, or an empty
                // string when it is null.
                val optionsAdapter = viewHolder.binding.rvSingleOption.adapter as? FilterOptionsAdapter
                if (optionsAdapter != null) {
                    optionsAdapter.options.forEach { iOption -> iOption?.isSelected = false }
                    optionsAdapter.notifyDataSetChanged()
                }

                viewHolder.filterEventHandler.onCategorySelected(filterListItem.label ?: "")
            }

            0 -> {
                val cartItem = payload as WidgetSection
                val itemHolder = owner as CartItemViewHolder

                // Nothing opens when the section has no cart product.
                cartItem.cartProduct?.let {
                    itemHolder.cartEventHandler.openProduct(it)
                }
            }

            2 -> {
                val productDetailViewHolder = payload as ProductDetailViewHolder
                val productData = owner as ProductComplete

                // No call is made when the holder has no listener.
                productDetailViewHolder.listener?.onLinkClicked(productData.tryOnUrl)
            }

            3 -> {
                val productEntity = payload as ProductGridViewHolder
                val product = owner as ProductSimple

                productEntity.listener?.onSimpleProductSelected(product, true)
            }

            4 -> {
                val categoryViewHolder = payload as CategoryViewHolder
                val category = owner as Category

                categoryViewHolder.listener.openCategory(
                    category.targetLink,
                    category.mainCategory
                )
            }

            else -> {
                // Here the ErrorView is the payload and the retry listener is the owner, the
                // reverse of ActionClickListener. The maintenance view is hidden before the retry
                // runs.
                val errorView = payload as ErrorView
                val retryListener = owner as AddressListActionListener?

                val maintenanceRoot = errorView.binding.maintenanceView.root
                maintenanceRoot.visibility = View.GONE
                retryListener?.onRetry()
            }

        }
    }

}
