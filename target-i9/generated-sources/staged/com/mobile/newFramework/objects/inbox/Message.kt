package com.mobile.newFramework.objects.inbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable. isUnread may be null, which is not the same as false.
 */
data class Message(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("date") val date: String?,
    @Expose @SerializedName("target") val target: String?,
    @Expose @SerializedName("is_unread") val isUnread: Boolean?,
    @Expose @SerializedName("event") val event: String?,
    @Expose @SerializedName("attachment") val attachment: Attachment?
)
