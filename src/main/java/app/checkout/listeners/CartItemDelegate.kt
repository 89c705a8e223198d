/*
 * Adapts a list of CartItem objects to AutoUpdatableListView. The list view reads and replaces the
 * rows through getData and setData, inflates one CartItemBinding per row with createBinding, and
 * fills it in createView. isSameItem compares items by configSimpleSKU.
 */
package app.checkout.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CartItemBinding
import com.mobile.newFramework.objects.cart.CartItem
import com.mobile.utils.ui.AutoUpdatableListView
import com.zando.android.app.R

class CartItemDelegate : AutoUpdatableListView.Adapter<CartItem, ViewDataBinding>() {
    var items:List<CartItem> = ArrayList()

    override fun isSameItem(old: CartItem, new: CartItem): Boolean {
        // Two entries with equal SKUs count as the same item even when their other fields differ.
        return old.configSimpleSKU == new.configSimpleSKU
    }

    override fun createView(binding: ViewDataBinding, data: CartItem): View {
        (binding as CartItemBinding)
        binding.cartItem = data
        return binding.root
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        // Passing false keeps the inflated view out of parent, which only supplies the context and
        // layout params.
        return DataBindingUtil.inflate<CartItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_checkout_delivery_detail_product,
            parent,
            false
        ) as ViewDataBinding
    }

    override fun getData(): List<CartItem> {
        return items
    }

    override fun setData(items: List<CartItem>) {
        // Stores the caller's list reference without copying it.
        this.items = items
    }

}
