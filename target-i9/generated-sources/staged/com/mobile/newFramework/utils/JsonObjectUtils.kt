package com.mobile.newFramework.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object JsonObjectUtils {

    /**
     * JvmOverloads lets Java callers leave out the fallback.
     */
    @JvmOverloads
    @JvmStatic
    fun optBoolean(jsonObject: JsonObject, key: String?, fallback: Boolean = false): Boolean {
        var result = fallback

        // The fallback applies only when the key is absent; a present JSON null or a non-primitive
        // value makes getAsJsonPrimitive throw.
        if (jsonObject.has(key)) {
            result = jsonObject.getAsJsonPrimitive(key).asBoolean
        }

        return result
    }

    @JvmOverloads
    @JvmStatic
    fun optDouble(jsonObject: JsonObject, key: String?, fallback: Double = 0.0): Double {
        var result = fallback

        if (jsonObject.has(key)) {
            result = jsonObject.getAsJsonPrimitive(key).asDouble
        }

        return result
    }

    @JvmOverloads
    @JvmStatic
    fun optInt(jsonObject: JsonObject, key: String?, fallback: Int = 0): Int {
        var result = fallback

        if (jsonObject.has(key)) {
            result = jsonObject.getAsJsonPrimitive(key).asInt
        }

        return result
    }

    @JvmOverloads
    @JvmStatic
    fun optString(jsonObject: JsonObject, key: String?, fallback: String? = null): String? {
        var result = fallback

        // Unlike the other getters, an explicit JSON null also returns the fallback.
        if (jsonObject.has(key)) {
            val element = jsonObject[key]
            if (!element.isJsonNull) {
                // Numbers and booleans come back in string form, e.g. 5 gives "5".
                result = jsonObject.getAsJsonPrimitive(key).asString
            }
        }

        return result
    }

    /**
     * Reads a bundled asset as UTF-8 JSON and maps it onto clazz with a default Gson.
     */
    @JvmStatic
    fun <T> toObject(context: Context, filename: String, clazz: Class<T>): T {
        val inputStream = context.assets.open(filename)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val json = String(buffer, StandardCharsets.UTF_8)
        val gson = Gson()
        return gson.fromJson(json, clazz)
    }
}
