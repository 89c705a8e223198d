/*
 * Resource holds the outcome of a request: a status (success, error or loading) with optional
 * data, message, code, error and validation maps, total, server time and a prime flag. Companion
 * factories build the loading, success and error cases, or copy an existing result under another
 * data type. Equality and hashing use only status, message and data.
 */
package com.mobile.jdomain.common

class Resource<T>(
    val status: Status,
    val data: T?,
    var message: String?,
    val code: Int?,
    var errorMessages: Map<String, String>?,
    val validateMessages: Map<String, String>?,
    val total: Int?,
    val serverTime: Long? = 0,
    val prime: Boolean? = false
) {

    fun isSuccess(): Boolean = status == Status.SUCCESS

    fun isError(): Boolean = status == Status.ERROR

    fun isLoading(): Boolean = status == Status.LOADING

    // The same checks for callers that read them as values.
    @get:JvmName("successValue")
    val isSuccess: Boolean get() = isSuccess()

    /**
     * JvmName renames each property getter, because a getter named isError would otherwise have
     * the same JVM signature as the isError() function.
     */
    @get:JvmName("errorValue")
    val isError: Boolean get() = isError()

    @get:JvmName("loadingValue")
    val isLoading: Boolean get() = isLoading()

    /**
     * serverTime is carried over but prime is not, so the new resource's prime falls back to its
     * default of false.
     */
    fun <S> withData(data: S?): Resource<S> =
            Resource(status, data, message, code, errorMessages, validateMessages, total, serverTime)

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object ResourceFactory {

        /** The factory itself, for callers that reach it as Resource.factory. */
        val factory: ResourceFactory get() = this

        /**
         * Neither serverTime nor prime is passed, so the copy gets the defaults 0 and false. The
         * message, code and both maps are the same object references as in the source.
         */
        fun <T, S> copyWithData(resource: Resource<T>, data: S?): Resource<S> =
            Resource(
                resource.status,
                data,
                resource.message,
                resource.code,
                resource.errorMessages,
                resource.validateMessages,
                resource.total)

        /** A failed result passed on under another data type: status, message and codes, no data. */
        fun <T, S> fromError(resource: Resource<T>): Resource<S> = copyWithData(resource, null)

        /**
         * This is a new wrapper over the same data and map references, with serverTime reset to 0
         * and prime reset to false.
         */
        fun <T> copy(resource: Resource<T>):  Resource<T> =
            Resource(
                resource.status,
                resource.data,
                resource.message,
                resource.code,
                resource.errorMessages,
                resource.validateMessages,
                resource.total)

        /**
         * total is always null here, and serverTime and prime take their defaults.
         */
        fun <T> errorWithData(message: String, code: Int?, data: T?, errorMessages: Map<String, String>?, validateMessages: Map<String, String>?): Resource<T> =
            Resource(
                Status.ERROR,
                data,
                message,
                code,
                errorMessages,
                validateMessages,
                null)

        fun <T> success(data: T?): Resource<T> =
            Resource(Status.SUCCESS, data, null, null, null, null, null)

        fun <T> error(message: String?): Resource<T> =
            Resource(Status.ERROR, null, message, null, null, null, null)

        fun <T> loading(): Resource<T> =
            Resource(Status.LOADING, null, null, null, null, null, null)
    }

    /**
     * Code, maps, total, serverTime and prime are ignored. Two errors with message "x" and codes
     * 101 and 231 therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Resource<*>

        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    /**
     * This combines the same three fields that equals compares, so equal resources always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\''.toString() +
                ", data=" + data +
                '}'.toString()
    }
}
