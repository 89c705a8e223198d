/*
 * Gson-mapped page of inbox messages; the page format and message list may be absent, while
 * pagination with a total item count is expected.
 */
package com.mobile.newFramework.objects.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.common.PaginationTotalItems

data class Inbox(
    @Expose @SerializedName("page") val page: PageFormat?,
    @Expose @SerializedName("items") val messages: List<Message>?,
    @Expose @SerializedName("pagination") val pagination: PaginationTotalItems
)
