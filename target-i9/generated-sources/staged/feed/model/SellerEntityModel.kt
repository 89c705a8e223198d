package feed.model

/**
 * id is -1 when the feed item had no seller entity.
 */
data class SellerEntityModel(
   var id: Long,
   val name: String,
   var isFollowed: Boolean,
)
