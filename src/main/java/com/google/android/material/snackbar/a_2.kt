package com.google.android.material.snackbar

import android.view.View
import app.cart.view.CartCrossSellViewHolder
import com.mobile.newFramework.objects.common.WidgetSection

// kind selects the click (1: the remove combo of a cart product row); target and argument are its arguments
class a_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    /**
     * Kind 1 opens the cart row's remove dialog through the holder's callbacks, as the out-of-stock
     * rows do; a section without a cart product, or a holder without callbacks, makes it a no-op.
     */
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val section = target as WidgetSection
                val holder = argument as CartCrossSellViewHolder
                section.cartProduct?.let { holder.callbacks?.openProduct(it) }
            }
        }
    }
}
