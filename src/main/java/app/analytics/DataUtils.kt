/*
 * Null-tolerant checks and conversions for ContentValues, collections, maps and Gson arrays,
 * treating null and empty alike. The ContentValues converters test hasValues first and only then
 * iterate valueSet.
 */
package app.analytics

import android.content.ContentValues
import androidx.collection.ArrayMap
import com.google.gson.JsonArray

object DataUtils {
    @JvmStatic
    fun hasValues(values: ContentValues?): Boolean {
        return values != null && 0 != values.size()
    }

    @JvmStatic
    fun toDebugString(values: ContentValues?): String {
        var debugString = ""
        if (hasValues(values)) {
            for (entry in values!!.valueSet()) {
                val key = entry.key
                val value = entry.value
                // Each entry adds "key/value/", so a=1 and b=null give "a/1/b/null/" in valueSet
                // order; null or empty input yields "".
                debugString += "$key/$value/"
            }
        }
        return debugString
    }

    @JvmStatic
    fun toArrayMap(values: ContentValues?): ArrayMap<String, String?>? {
        // Null or empty input gives null rather than an empty map, and null values are kept as
        // null entries.
        var arrayMap: ArrayMap<String, String?>? = null
        if (hasValues(values)) {
            arrayMap = ArrayMap()
            for ((key1, value1) in values!!.valueSet()) {
                val key = key1.toString()
                val value: String? = value1?.toString()
                arrayMap[key] = value
            }
        }
        return arrayMap
    }

    @JvmStatic
    fun collectionSize(collection: Collection<*>?): Int {
        return collection?.size ?: 0
    }

    @JvmStatic
    fun isCollectionNotEmpty(collection: Collection<*>?): Boolean {
        return !isCollectionEmpty(collection)
    }

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun isMapNotEmpty(map: Map<*, *>?): Boolean {
        // A null map hits the elvis return and yields false; otherwise the result is true only
        // when the map has entries.
        return (map?.isEmpty() ?: return false) == false
    }

    @JvmStatic
    fun hasJsonElements(jsonArray: JsonArray?): Boolean {
        return if (jsonArray == null || jsonArray.isJsonNull || jsonArray.size() == 0) {
            false
        } else {
            true
        }
    }
}
