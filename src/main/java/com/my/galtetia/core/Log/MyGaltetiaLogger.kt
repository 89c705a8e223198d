package com.my.galtetia.core.Log

import android.content.Intent
import android.util.Log

import logging.ViewState

import org.json.JSONException
import org.json.JSONObject

interface MyGaltetiaLogger {
    var mTag: String

    private fun doLogByType(type: Type, msg: String, data: String?) {
        // Null data is written as an empty string.
        val safeData = data ?: ""
        when (type) {
            Type.VERBOSE -> ViewState.logger.log(Log.VERBOSE, "$msg %s", safeData)
            Type.DEBUG -> ViewState.logger.log(Log.DEBUG, "$msg %s", safeData)
            Type.WARN -> ViewState.logger.log(Log.WARN, "$msg %s", safeData)
            Type.INFO -> ViewState.logger.log(Log.INFO, "$msg %s", safeData)
            Type.ERROR -> ViewState.logger.log(Log.ERROR, "$msg %s", safeData)
            Type.ASSERT -> ViewState.logger.log(Log.VERBOSE, "$mTag$msg", safeData)
        }
    }

    fun log(type: Type, tag: String, intent: Intent) {
        // When extras is null, Kotlin's nullable toString() logs "null" rather than throwing.
        doLogByType(type, "$mTag $tag\n\n", intent.extras.toString())
    }

    fun log(type: Type, tag: String, map: Map<String, String>) {
        doLogByType(type, "$mTag $tag ", "")
        for (key in map.keys) {
            doLogByType(type, key, map[key] ?: continue)
        }
    }

    /**
     * Text that parses as a JSON object is logged three times: a header, then logJson, then a
     * single-line copy. Any other text, such as an array or plain text, is logged once as it is.
     */
    fun log(type: Type, tag: String, value: String) {
        try {
            val copyPaste = JSONObject(value).toString()
            doLogByType(type, "$mTag $tag", "")
            ViewState.logJson(copyPaste)
            doLogByType(type, "COPY PASTE\n", JSONObject(value).toString())
        } catch (exception: JSONException) {
            doLogByType(type, "$mTag $tag \n", value)
        }
    }

}
