package com.mobile.newFramework.pojo

import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.IJSONSerializable
import com.mobile.newFramework.rest.errors.NetworkError
import com.mobile.newFramework.utils.EventType

/**
 * The envelope of every shop API answer: whether the call succeeded, the server's messages, the
 * session and the payload. The payload arrives as "metadata"; "data" holds a second copy of the
 * same type for callers that map both. The error and event type are set on the client only.
 */
open class BaseResponse<T>() {

    @SerializedName("success")
    var success: Boolean = false

    @SerializedName("messages")
    var messages: Messages? = null

    @SerializedName("session")
    var session: Session? = null

    @SerializedName("metadata")
    var metadata: T? = null

    @SerializedName("data")
    var data: T? = null

    @Transient
    @set:JvmName("assignError")
    var error: NetworkError = NetworkError()

    @Transient
    var eventType: EventType? = null

    /**
     * Keeps the envelope of [response] (success, messages, session, error, event type) and takes
     * the payloads given, so a data source can hand on mapped models.
     */
    constructor(response: BaseResponse<*>, metadata: T?, data: T?) : this() {
        success = response.success
        messages = response.messages
        session = response.session
        error = response.error
        eventType = response.eventType
        this.metadata = metadata
        this.data = data
    }

    /** A failed response for [eventType] carrying only the error [code]. */
    constructor(eventType: EventType, code: Int) : this() {
        this.eventType = eventType
        error.code = code
    }

    fun hadSuccess(): Boolean = success

    fun setError(error: NetworkError) {
        this.error = error
    }

    /** The first success message, or null when the server sent none. */
    val successMessage: String?
        get() = messages?.successMessages?.values?.firstOrNull()

    /** The first error message, or null when the server sent none. */
    val errorMessage: String?
        get() = messages?.errorMessages?.values?.firstOrNull()

    val errorMessages: Map<String, String>?
        get() = messages?.errorMessages

    val validateMessages: Map<String, String>?
        get() = messages?.validateMessages

    /** Lets a payload that fills itself after parsing (IJSONSerializable) do so. */
    fun initialize() {
        (metadata as? IJSONSerializable)?.initialize()
        (data as? IJSONSerializable)?.initialize()
    }
}
