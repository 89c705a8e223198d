package com.bririmex.sdk

/**
 * State of a BririMexResource. INFO carries a progress message and no data.
 */
enum class Status {
    SUCCESS, ERROR, LOADING, INFO
}
