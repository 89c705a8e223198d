package app.listitems

import com.mobile.newFramework.objects.product.reviews.ProductReviewComment

/**
 * A row of the seller profile: the seller header, its profile info, its KPIs or one review. The
 * view type picks the holder in SellerAdapter and ReviewCommentAdapter.
 */
sealed class ListItem(val viewType: Int) {
    /** The review of a review row; null on every other row. */
    open val review: ProductReviewComment? get() = null

    /** Whether a review row is the highlighted one; null on every other row. */
    open val highlighted: Boolean? get() = null

    object SellerType : ListItem(0)

    object ProfileInfoType : ListItem(1)

    object KpiType : ListItem(2)

    /** A null review is the "no reviews yet" row; the highlighted one shows the link to review. */
    data class ReviewType(
        override val review: ProductReviewComment? = null,
        override val highlighted: Boolean? = null
    ) : ListItem(3)

    object UnknownType : ListItem(-1)
}
