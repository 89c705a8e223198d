/*
 * Turns a remote cancellation-order response into a presentation model. The cancellation block is
 * copied field by field, and each remote reason becomes a label/value CancellationReasonModel. The
 * page's tracking entries become key/value TrackingModel items. Mapper.fromResponse does all of
 * this and accepts a null response.
 */
package cancellation

import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.orders.newOrders.cancellation.CancellationOrderRemoteResponse

data class CancellationOrderPresentationResponse(
    val cancellation: CancellationModel? = null,
    val trackingInfo: List<TrackingModel>? = null
) {
    object Mapper {
        /**
         * Never returns null: a null response still yields a CancellationModel whose fields are
         * all null, plus an empty tracking list.
         */
        fun fromResponse(response: CancellationOrderRemoteResponse?): CancellationOrderPresentationResponse {

            val cancellationRemoteModel = response?.cancellation
            val infoMessage = cancellationRemoteModel?.infoMessage
            val maxQuantity = cancellationRemoteModel?.maxQuantity

            val cancellationReasonRemoteModel = cancellationRemoteModel?.reasons
            // stays null when the response carries no reasons
            val reasonModelList = cancellationReasonRemoteModel?.map { eachReason ->
                val value = eachReason.value
                val label = eachReason.label
                val cancellationReasonModel = CancellationReasonModel(
                    label = label,
                    value = value
                )
                cancellationReasonModel
            }

            // Passing reasonModelList explicitly replaces the empty-list default, so reasons here
            // can be null rather than empty.
            val cancellationModel = CancellationModel(
                infoMessage = infoMessage,
                maxQuantity = maxQuantity,
                reasons = reasonModelList
            )

            val trackingInfo = response?.page
            val trackingInfoRemoteModel = trackingInfo?.trackingInfo
            // Unlike reasons, tracking goes into an accumulator, so a missing page or missing
            // tracking data gives an empty list, never null.
            val trackingInfoModelList = mutableListOf<TrackingModel>()
            trackingInfoRemoteModel?.forEach { eachTrack ->
                val value = eachTrack.value
                val key = eachTrack.key
                val trackingModel = TrackingModel(
                    value = value,
                    key = key
                )
                trackingInfoModelList.add(trackingModel)
            }

            // toList copies the mutable accumulator, so the caller receives a separate read-only
            // List.
            return CancellationOrderPresentationResponse(
                cancellation = cancellationModel,
                trackingInfo = trackingInfoModelList.toList()
            )
        }
    }
}
