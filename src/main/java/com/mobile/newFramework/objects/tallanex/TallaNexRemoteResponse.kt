/*
 * Wraps an optional page format together with the object found under the prime JSON key, which
 * Gson maps to the tallaNex property.
 */
package com.mobile.newFramework.objects.tallanex

import androidx.annotation.VisibleForTesting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat

data class TallaNexRemoteResponse(
    @Expose
    @SerializedName("page")
    val page: PageFormat? = null,

    @Expose
    @SerializedName("prime")
    val tallaNex: TallaNexRemote
) {
    companion object {
        @VisibleForTesting
        fun none(): TallaNexRemoteResponse {
            return TallaNexRemoteResponse(
                tallaNex = TallaNexRemote(
                    target = "",
                    cta = "",
                    text = "",
                    title = "",
                    subTitle = "",
                    isActive = false
                )
            )
        }
    }
}
