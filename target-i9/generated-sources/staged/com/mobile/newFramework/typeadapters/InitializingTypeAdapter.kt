package com.mobile.newFramework.typeadapters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mobile.newFramework.objects.IJSONSerializable
import java.lang.reflect.Type

/**
 * Reads a model from its @SerializedName fields, then lets it fill the rest from the raw JSON
 * object (IJSONSerializable.initialize(JsonObject)). A plain Gson reads the fields, so the
 * adapter does not call itself again. A model that [readsItself] (the forms) is only created and
 * initialized from the JSON object.
 */
abstract class InitializingTypeAdapter<T>(
    private val type: Class<T>,
    private val readsItself: Boolean = false,
) : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T? {
        if (json.isJsonNull) return null
        val model = if (readsItself) type.getDeclaredConstructor().newInstance() else plainGson.fromJson(json, type)
        if (model is IJSONSerializable && json.isJsonObject) {
            model.initialize(json.asJsonObject)
        }
        return model
    }

    private companion object {
        val plainGson = Gson()
    }
}
