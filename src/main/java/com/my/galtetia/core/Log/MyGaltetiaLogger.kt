/*
 * Default logging helpers on the Orhanobut Logger for classes that supply mTag. Each overload
 * turns its input into a message and data string, and Type picks the level.
 */
package com.my.galtetia.core.Log

import android.content.Intent

import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

interface MyGaltetiaLogger {
    var mTag: String

    private fun doLogByType(type: Type, msg: String, data: String?) {
        // Null data becomes empty, so the %s placeholder prints nothing.
        val safeData = data ?: ""
        when (type) {
            Type.VERBOSE -> Logger.v("$msg %s", safeData)
            Type.DEBUG -> Logger.d("$msg %s", safeData)
            Type.WARN -> Logger.w("$msg %s", safeData)
            Type.INFO -> Logger.i("$msg %s", safeData)
            Type.ERROR -> Logger.e("$msg %s", safeData)
            Type.ASSERT -> Logger.v("$mTag$msg %s", safeData)
        }
    }

    fun log(type: Type, tag: String, intent: Intent) {
        // Missing extras print as "null".
        doLogByType(type, "$mTag $tag\n\n", intent.extras.toString())
    }

    fun log(type: Type, tag: String, map: Map<String, String>) {
        doLogByType(type, "$mTag $tag ", "")
        for (key in map.keys) {
            // One line per entry follows the header; entries with null values are skipped.
            doLogByType(type, key, map[key] ?: continue)
        }
    }

    fun log(type: Type, tag: String, value: String) {
        try {
            // A JSON object such as {"a":1} is pretty-printed and then repeated compact under COPY
            // PASTE; input such as abc fails to parse and is logged raw from the catch.
            val copyPaste = JSONObject(value).toString()
            doLogByType(type, "$mTag $tag", "")
            Logger.json(copyPaste)
            doLogByType(type, "COPY PASTE\n", JSONObject(value).toString())
        } catch (exception: JSONException) {
            doLogByType(type, "$mTag $tag \n", value)
        }
    }

}
