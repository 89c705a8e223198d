/*
 * Describes one news feed item for display and maps it to a FeedEntity through the FeedModelMapper
 * companion. sellerEntity is the only mutable property, so it can be set after the model is built.
 */
package feed.model

import feed.data.FeedEntity
import timeago.TimeAgo

data class FeedModel(
    val imageList: MutableList<FeedBannerModel>,
    val title: String,
    val label: String,
    val labelBackgroundColor: String,
    val message: String,
    val sellerName: String,
    var sellerEntity: SellerEntityModel?,
    val target: String,
    val tracking: String,
    val type: String,
    val shareUrl: String,
    val shareText: String,
    val id: Int?,
    val dateFormatted: TimeAgo.TimeAgoState?,
    val dateTimestamp: Long?,
    val tabId: String
) {
    companion object FeedModelMapper {
        /**
         * Copies the item's fields into a FeedEntity and puts trackingModel last; imageList, id
         * and dateFormatted are not carried over. A missing seller becomes seller id -1, and a
         * missing timestamp becomes the current time in milliseconds, so an item with no date is
         * stored as if it were created now.
         */
        fun toTrackedItem(feedModel: FeedModel, trackingModel: String) : FeedEntity {
            return FeedEntity(
                feedModel.label,
                feedModel.sellerEntity?.id ?: -1,
                feedModel.labelBackgroundColor,
                feedModel.message,
                feedModel.sellerName,
                feedModel.target,
                feedModel.tracking,
                feedModel.type,
                    feedModel.dateTimestamp ?: System.currentTimeMillis(),
                feedModel.shareUrl,
                feedModel.shareText,
                feedModel.title,
                false,
                feedModel.tabId,
                trackingModel
            )
        }

    }

}
