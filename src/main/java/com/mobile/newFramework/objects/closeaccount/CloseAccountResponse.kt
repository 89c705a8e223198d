/*
 * Gson model for the close-account response, holding a page format, reason strings and
 * translations, each null when its JSON key is absent.
 */
package com.mobile.newFramework.objects.closeaccount

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class CloseAccountResponse(
        @field:Expose
        @field:SerializedName("page")
        val page: PageFormat? = null,
        @field:Expose
        @field:SerializedName("reasons")
        val reasons: List<String>? = null,
        @field:Expose
        @field:SerializedName("translations")
        val translations: Translations? = null
)
