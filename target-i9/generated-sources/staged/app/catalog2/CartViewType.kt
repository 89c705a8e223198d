package app.catalog2

/**
 * typeId is used as the RecyclerView view type. Ids must stay unique and match fromTypeId.
 */
sealed class CartViewType(val typeId: Int) {
  object DeleteFailed : CartViewType(1)
  object DeleteSucceeded : CartViewType(3)
  object Create : CartViewType(9)
  object ProductRow : CartViewType(11)
  object OutOfStockHeaderRow : CartViewType(12)
  object Footer : CartViewType(10)
  object CrossSell : CartViewType(8)
  object Header : CartViewType(4)
  object Spacer : CartViewType(6)
  object Divider : CartViewType(5)
  object Loader : CartViewType(7)
  object CartSummary : CartViewType(0)
  object WidgetSkeleton : CartViewType(2)
  object FirstProduct : CartViewType(13)
  object FirstOutOfStockProduct : CartViewType(14)
  object EmptyInfo : CartViewType(15)
  object RecommendedForYou : CartViewType(16)
  object ViewedTogether : CartViewType(17)
  object BoughtTogether : CartViewType(18)
  object LastViewed : CartViewType(19)
  object CtaAddToCart : CartViewType(20)
  object Info : CartViewType(21)
  object Unknown : CartViewType(-1)

  companion object CartViewTypeFactory {
    /**
     * Unmatched ids map to Unknown instead of throwing. A new subtype needs its own branch here,
     * otherwise it comes back as Unknown.
     */
    fun fromTypeId(typeId: Int): CartViewType = when (typeId) {
      0 -> CartSummary
      1 -> DeleteFailed
      2 -> WidgetSkeleton
      3 -> DeleteSucceeded
      4 -> Header
      5 -> Divider
      6 -> Spacer
      7 -> Loader
      8 -> CrossSell
      9 -> Create
      10 -> Footer
      11 -> ProductRow
      12 -> OutOfStockHeaderRow
      13 -> FirstProduct
      14 -> FirstOutOfStockProduct
      15 -> EmptyInfo
      16 -> RecommendedForYou
      17 -> ViewedTogether
      18 -> BoughtTogether
      19 -> LastViewed
      20 -> CtaAddToCart
      21 -> Info
      else -> Unknown
    }
  }
}
