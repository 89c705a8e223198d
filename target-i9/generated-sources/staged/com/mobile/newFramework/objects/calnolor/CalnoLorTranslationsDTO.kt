package com.mobile.newFramework.objects.calnolor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every text defaults to null, so a key absent from the JSON leaves that text null.
 */
data class CalnoLorTranslationsDTO(
    @SerializedName("suggestedSellersTitle")
    @Expose
    val suggestedSellersTitle: String? = null,

    @SerializedName("emptyItemsText")
    @Expose
    val emptyItemsText: String? = null,

    @SerializedName("profileCTA")
    @Expose
    val profileCTA: String? = null,

    @SerializedName("seeAllCTA")
    @Expose
    val seeAllCTA: String? = null
) {
    /**
     * Copies the four texts by position, in declared order. Null values pass through unchanged.
     */
    fun toDomainTranslation(): com.mobile.domain.model.calnoLor.CalnoLorTranslations {
        return com.mobile.domain.model.calnoLor.CalnoLorTranslations(
            suggestedSellersTitle,
            emptyItemsText,
            profileCTA,
            seeAllCTA
        )
    }
}
