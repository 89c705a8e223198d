/*
 * Row that shows a product's report link. It starts hidden. When product details arrive, it stays
 * hidden if there is no report. Otherwise it shows the report label and routes clicks to
 * WidgetClickListener. Preview and loading updates are ignored.
 */
package app.product.report

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.view.WidgetClickListener
import app.databinding.NestedLayoutBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import hexcodec.configure

class ReportProductViewHolder(
    private val binding: NestedLayoutBinding,
    listeners: ProductListeners?
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    /**
     * This assignment compiles only because ProductListeners is a ProductReportListener, so the
     * same object serves as the report callback.
     */
    val listener: ProductReportListener? = listeners

    init {
        binding.root.configure()
        binding.container.visibility = View.GONE
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        val report = productComplete.reportProduct
        if (report == null) binding.container.visibility = View.GONE
        else {
            binding.messageText.text = report.label
            binding.container.visibility = View.VISIBLE
            binding.container.setOnClickListener(WidgetClickListener(1, report, this))
        }
    }

    override fun showProductPreview(productPreview: ProductPreview) {}
    override fun showLoading(isLoading: Boolean) {}
}
