package wishlist2

/**
 * type is the RecyclerView view type; WishListSectionAdapter maps these numbers back to objects.
 */
sealed class WishListViewType(val type: Int) {
    object EmptyViewType : WishListViewType(0)

    object LastViewedViewType : WishListViewType(1)

    object RecommendedViewType : WishListViewType(2)

    object UnknownViewType : WishListViewType(-1)
}
