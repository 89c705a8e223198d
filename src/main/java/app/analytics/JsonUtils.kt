/*
 * Reads optional fields from a Gson JsonObject, treating a missing key and JSON null alike.
 */
package app.analytics

import com.google.gson.JsonObject

object JsonUtils {
    @JvmStatic
    fun getString(jsonObject: JsonObject, key: String?): String? {
        return getStringOrDefault(jsonObject, key, null)
    }

    @JvmStatic
    fun getStringOrDefault(
        jsonObject: JsonObject,
        key: String?,
        defaultValue: String?
    ): String? {
        // A present non-primitive value, such as an object or array, makes getAsJsonPrimitive
        // throw instead of returning the default.
        return if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull) jsonObject.getAsJsonPrimitive(
            key
        ).asString else defaultValue
    }

    @JvmStatic
    fun getBoolean(jsonObject: JsonObject, key: String?): Boolean {
        return jsonObject.has(key) && !jsonObject.get(key).isJsonNull && jsonObject.getAsJsonPrimitive(key).asBoolean
    }
}
