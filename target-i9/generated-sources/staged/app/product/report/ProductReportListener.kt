package app.product.report

/**
 * Single callback that receives the url of the chosen report link.
 */
interface ProductReportListener {
    fun onReportLinkSelected(url: String)
}
