/*
 * Declares the two row actions: rating a QuickRating and opening a ProductPreview that may be
 * null.
 */
package pendingreview

import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.products.details.ProductPreview

interface PendingReviewListener {
    fun onRateClicked(quickRating: QuickRating)
    fun onProductPreviewClicked(productPreviewEntity: ProductPreview?)
}
