package pricing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Toast
import com.mobile.components.customfontviews.DiscountBadgeTextView
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.product.pojo.ProductBase

/**
 * Shows a product's price, old price and discount the same way on every product view: a
 * discounted product shows its special price, the old price struck through and the saving badge.
 */
object DiscountTextHelper {

    fun bindPriceBlock(product: ProductBase, oldPriceView: TextView, priceView: TextView) {
        val hasDiscount = product.hasDiscount()
        priceView.setCurrency(if (hasDiscount) product.specialPrice else product.price)
        if (hasDiscount) {
            oldPriceView.setCurrency(product.price)
            oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldPriceView.visibility = View.VISIBLE
        } else {
            oldPriceView.visibility = View.GONE
        }
    }

    fun bindDiscountBadge(hasDiscount: Boolean, discountPercentage: Int, view: TextView) {
        DiscountBadgeTextView.applyDiscount(hasDiscount, discountPercentage, view)
    }

    fun bindDiscountLabel(product: ProductBase, view: TextView) {
        DiscountBadgeTextView.applyDiscount(product.hasDiscount(), product.maxSavingPercentage, view)
    }

    fun showDiscountPercentage(product: ProductBase, view: TextView) {
        DiscountBadgeTextView.applyDiscount(product.hasDiscount(), product.maxSavingPercentage, view)
    }

    /** A short message over the screen, such as the delivery answer of the product page. */
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Puts a text that the user may paste elsewhere, such as a prime offer's code, on the clipboard. */
    @JvmStatic
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
