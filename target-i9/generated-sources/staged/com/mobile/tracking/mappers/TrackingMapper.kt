package com.mobile.tracking.mappers

import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import com.mobile.tracking.LocalTrackingPage

import java.util.HashMap

fun List<TrackingPageDimensions>?.mapTrackingPageDimensions(): HashMap<String, String> {
    val result: HashMap<String, String> = HashMap()
    if (this != null) {
        for (dimension in this) {
            result[dimension.key.orEmpty()] = dimension.value.orEmpty()
        }
    }
    return result
}

fun List<TrackingModel>?.mapTrackingModel(): HashMap<String, String> {
    val result: HashMap<String, String> = HashMap()
    if (this != null) {
        for (model in this) {
            result[model.key.orEmpty()] = model.value.orEmpty()
        }
    }
    return result
}

fun getAccountTrackingList(localTrackingPage: LocalTrackingPage): List<TrackingModel> {
    return listOf(
        TrackingModel(key = "page_type", value = "account"),
        TrackingModel(key = "page_sub_type", value = localTrackingPage.subtype),
        TrackingModel(key = "screen_name", value = localTrackingPage.screenName),
    )
}
