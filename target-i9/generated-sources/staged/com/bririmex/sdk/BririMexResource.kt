package com.bririmex.sdk

data class BririMexResource<out T> (val status: Status, val data: T?, val message: String?, val code: Int?) {
    companion object {
        fun <T> success(data: T?, code: Int?): BririMexResource<T> {
            return BririMexResource(Status.SUCCESS, data, null, code)
        }
        fun <T> error(msg: String, data: T?, code: Int?): BririMexResource<T> {
            return BririMexResource(Status.ERROR, data , msg, code)
        }
        fun <T> loading(data: T?): BririMexResource<T> {
            // Loading and info use code 0; info never carries data, and success carries no
            // message.
            return BririMexResource(Status.LOADING, data, "Loading", 0)
        }
        fun <T> info(msg: String): BririMexResource<T> {
            return BririMexResource(Status.INFO, null, msg, 0)
        }
    }
}
