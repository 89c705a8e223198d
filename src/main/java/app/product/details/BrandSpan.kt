/*
 * Clickable text span that sends the brand's target to the owning holder's listener on tap, and
 * does nothing when no listener is set.
 */
package app.product.details

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mobile.newFramework.objects.product.Brand

class BrandSpan(
    private val owner: ProductDetailViewHolder,
    private val brand: Brand
) : ClickableSpan() {
    override fun onClick(widget: View) {
        owner.listener?.onBrandClicked(brand.target)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the styling from the base call but turns off its default underline.
        ds.isUnderlineText = false
    }
}
