/*
 * Clickable text span that turns a tap into a filter list for the owning holder's listener and
 * draws without an underline.
 */
package app.product.details

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mobile.newFramework.objects.product.Brand
import com.mobile.newFramework.objects.product.pojo.ProductCategory
import java.util.ArrayList

class CategorySpan(
    private val owner: ProductDetailViewHolder,
    private val category: ProductCategory,
    private val brand: Brand
) : ClickableSpan() {
    override fun onClick(widget: View) {

        val filters = ArrayList<String>()
        // A category key of "shoes", for example, becomes the filter "catalogcategory::shoes".
        filters.add("catalogcategory::${category.key}")
        // The brand target is added only when it is non-null, so the list holds one or two
        // entries.
        if (brand.target != null) filters.add(brand.target)

        owner.listener?.onFilterSelected(filters)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
