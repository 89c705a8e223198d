/*
 * Handles a click according to the numeric type given at construction, and that type also fixes
 * what payload and extra must hold. Type 0 expects a cross-sell holder and a product, type 1 a
 * link and a report holder, and any other type a widget content and its holder. A mismatched
 * pairing fails its cast with ClassCastException when the click happens. Each branch skips its
 * action when the SKU, target or tracking it needs is null.
 */
package app.cart.view

import android.view.View
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.links.Link
import com.mobile.tracking.gtm.AppTracker
import content.WidgetContentViewHolder
import app.product.report.ReportProductViewHolder as WidgetReportViewHolder

class WidgetClickListener(
    val type: Int,
    val payload: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // add a cross sell product
                val viewHolder = payload as CartCrossSellViewHolder
                val cartProduct = extra as WidgetProduct
                cartProduct.sku?.let { viewHolder.callbacks?.showMessage(it) }
            }
            1 -> { // open the link target
                with ((extra as WidgetReportViewHolder)) {
                    (payload as Link).target?.let { dest ->
                        listener?.onReportLinkSelected(dest)
                    }
                }
            }
            else -> { // open the widget target and track the promotion click
                val widgetContent = payload as WidgetContent
                val viewHolder = extra as WidgetContentViewHolder
                widgetContent.target?.let { dest ->
                    viewHolder.getTargetListener()?.handleUrl(dest)
                }
                widgetContent.tracking?.let { tracking ->
                    if (tracking.creative == null) {
                        tracking.creative = widgetContent.image
                    }
                    AppTracker.getInstance().promotionClick(tracking)
                }
            }
        }
    }
}
