package com.mobile.remote.common.interceptors

/**
 * Two logging modes; only the names are defined here.
 */
enum class LogLevel {
    NORMAL,

    CENSORED
}
