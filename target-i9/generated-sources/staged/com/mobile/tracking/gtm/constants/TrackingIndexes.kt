package com.mobile.tracking.gtm.constants

import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions

/**
 * TrackingIndexes
 *
 * Constant event indexes used to get values from a list of TrackingPageDimensions
 */
object TrackingIndexes {
    /**
     * Positions are 1-based: the getters subtract one, so TYPE_NAME_INDEX reads element 0.
     */
    const val TYPE_NAME_INDEX = 1
    const val SUBTYPE_NAME_INDEX = 2
    const val SCREEN_NAME_INDEX = 3

    /**
     * Returns "" when the list is null, shorter than index, or the element or its value is null.
     */
    fun getTrackingValue(list: List<TrackingPageDimensions?>?, index: Int): String =
        list?.takeIf { it.size >= index }?.get(index - 1)?.value ?: ""

    fun getTrackingModelValue(list: List<TrackingModel?>?, index: Int): String =
        list?.takeIf { it.size >= index }?.get(index - 1)?.value ?: ""

    /**
     * The first three arguments are always empty. The last three take screen, type and subtype
     * from positions 3, 1 and 2, in that order.
     */
    fun mapListToTrackingObject(
        list: List<TrackingPageDimensions?>?
    ): TrackingObject = TrackingObject(
        "",
        "",
        "",
        getTrackingValue(list, SCREEN_NAME_INDEX),
        getTrackingValue(list, TYPE_NAME_INDEX),
        getTrackingValue(list, SUBTYPE_NAME_INDEX)
    )
}
