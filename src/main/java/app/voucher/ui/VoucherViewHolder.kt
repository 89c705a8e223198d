/*
 * Holds one voucher row's binding and event handler, and provides a static helper that draws a
 * voucher badge. The helper chooses the badge icon from the badge identifier. For active vouchers
 * it also greys the badge text, the text background tint and the text's compound drawables.
 */
package app.voucher.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVoucherBinding
import app.voucher2.VoucherEventHandler
import com.mobile.components.badge.BadgeView
import com.mobile.newFramework.objects.product.badges.Badge
import com.zando.android.app.R

class VoucherViewHolder(val view: ItemVoucherBinding, val voucherEventHandler: VoucherEventHandler) :
    RecyclerView.ViewHolder(view.root) {

    /** The row's views; the adapter binds them under this name. */
    val binding: ItemVoucherBinding get() = view


    companion object {
        const val viewType: Int = 0

        /**
         * JvmStatic lets Java callers use bindBadge as a static method of VoucherViewHolder.
         */
        @JvmStatic
        fun bindBadge(it: BadgeView, isActive: Boolean, item: Badge) {
            it.bindBadge(
                item, if (item.identifier == "expires") R.drawable.svg_expires_small else R.drawable.svg_voucher_coupon_small
            )
            // Inactive vouchers keep the colours left by it.bindBadge, and only active ones are
            // recoloured.
            if (isActive) {
                it.binding.text.setTextColor(ContextCompat.getColor(it.context, R.color.pkthemeGray30))
                it.binding.text.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it.context,
                        R.color.pkthemeGray50
                    )
                )
                // Gives the text's compound drawables the same grey as the text.
                TextViewCompat.setCompoundDrawableTintList(
                    it.binding.text,
                    ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.pkthemeGray30))
                )

            }
        }
    }
}
