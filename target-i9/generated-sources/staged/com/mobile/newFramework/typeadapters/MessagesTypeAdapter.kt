package com.mobile.newFramework.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mobile.newFramework.pojo.Messages
import java.lang.reflect.Type

/**
 * Reads the envelope's "messages" object into [Messages]. Each of "success", "error" and
 * "validate" is a list of {"code" or "field", "message"} objects (keyed by code or field, else by
 * position) or a plain {key: message} object.
 */
class MessagesTypeAdapter : JsonDeserializer<Messages> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Messages? {
        if (!json.isJsonObject) return null
        val root = json.asJsonObject
        return Messages().apply {
            successMessages = readMessages(root.get("success"))
            errorMessages = readMessages(root.get("error"))
            validateMessages = readMessages(root.get("validate"))
        }
    }

    private fun readMessages(element: JsonElement?): Map<String, String>? {
        if (element == null || element.isJsonNull) return null
        val messages = LinkedHashMap<String, String>()
        when {
            element.isJsonArray -> element.asJsonArray.forEachIndexed { index, item ->
                if (item.isJsonObject) {
                    val entry = item.asJsonObject
                    val key = entry.get("code") ?: entry.get("field")
                    val message = entry.get("message")
                    messages[if (key == null || key.isJsonNull) index.toString() else key.asString] =
                        if (message == null || message.isJsonNull) "" else message.asString
                } else if (item.isJsonPrimitive) {
                    messages[index.toString()] = item.asString
                }
            }
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { (key, value) ->
                if (value.isJsonPrimitive) messages[key] = value.asString
            }
            element.isJsonPrimitive -> messages["0"] = element.asString
        }
        return messages
    }
}
