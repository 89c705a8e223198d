package com.mobile.newFramework.utils

import app.analytics.DataUtils

fun <K, V> Map<K, V>.toPath(): String {
    var path = ""
    if (DataUtils.isCollectionNotEmpty(values)) {
        // Each entry appends "key/value/" in map iteration order, e.g. {a=1, b=2} gives
        // "a/1/b/2/"; an empty map gives "".
        entries.forEach {
            val key = it.key
            val value = it.value
            path += "$key/$value/"
        }
    }
    return path
}

/**
 * The entries as form fields: null values are left out and the others sent as their text; a null
 * map gives no fields.
 */
fun Map<String, *>?.toFieldMap(): Map<String, String> =
    this.orEmpty().filterValues { it != null }.mapValues { it.value.toString() }
