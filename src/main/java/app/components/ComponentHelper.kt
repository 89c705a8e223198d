/*
 * Groups small helpers for component lookup, URIs and attribute maps with a class that serves as
 * both a ValueSource of Int and a BundleProcessor. processBundle turns an incoming Bundle into an
 * already completed task. castComponent unwraps nested component managers recursively until it
 * reaches a provider. The companion also offers null-safe string and URI checks and a builder for
 * JSON attribute maps.
 */
package app.components

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import com.google.android.gms.internal.measurement.zznq
import com.urbanairship.json.JsonValue
import component.ComponentManager
import component.ComponentProvider
import hexcodec.ComponentList
import hexcodec.ValueSource
import json.JsonMapHolder
import messaging.MessengerConfig
import tasks.BundleProcessor
import tasks.TaskCompletionHelper
import tasks.TaskHandle

class ComponentHelper : ValueSource<Int>, BundleProcessor {

    override fun processBundle(o: Any?): TaskHandle {
        val bundle = o as Bundle?

        val level = MessengerConfig.level

        // A bundle carrying the "google.messenger" key completes with null, while any other
        // bundle, or a null one, completes with the bundle itself; a non-Bundle argument fails the
        // cast above with ClassCastException.
        return if (bundle?.containsKey("google.messenger") == true) {
            TaskCompletionHelper.completed(null)
        } else {
            TaskCompletionHelper.completed(bundle)
        }


    }

    override fun zza(): Int {
        val items = ComponentList.items
        return zznq.zzh().toInt()
    }

    companion object {
        @JvmStatic
        fun <T> castComponent(componentClass: Class<T>, componentHolder: Any?): T {
            return when (componentHolder) {
                is ComponentProvider -> {
                    componentClass.cast(componentHolder)!!
                }
                is ComponentManager -> {
                    // Each ComponentManager level is unwrapped by recursing on its generated
                    // component, so a chain of managers ends at the first provider.
                    castComponent(componentClass, componentHolder.generatedComponent())
                }
                else -> {
                    // A null holder fails with NullPointerException at the !! below, before this
                    // exception is built.
                    throw IllegalStateException(
                        String.format(
                            "Given component holder %s does not implement %s or %s",
                            componentHolder!!::class.java,
                            ComponentProvider::class.java,
                            ComponentManager::class.java
                        )
                    )
                }
            }
        }

        @JvmStatic
        inline fun ifNotEmpty(value: String?, block: (String) -> Unit) {
            if (!value.isNullOrEmpty()) block(value)
        }

        @JvmStatic
        fun Uri?.isMediaUri(): Boolean =
            this != null && scheme == ContentResolver.SCHEME_CONTENT && authority == MediaStore.AUTHORITY

        @JvmStatic
        fun buildAttributes(vararg fields: Pair<String, Any?>): JsonMapHolder {
            val empty = JsonMapHolder.EMPTY
            val map = HashMap<String, JsonValue>()
            // Pairs are applied in order, so a later pair with the same key either overwrites an
            // earlier one or, when it yields no value, removes it.
            for ((key, value) in fields) {
                val serializable = JsonValue.I(value)
                if (serializable == null) {
                    map.remove(key)
                } else {
                    val jsonValue = serializable.toJsonValue()
                    // Null JSON values remove the key instead of being stored
                    if (jsonValue.A()) {
                        map.remove(key)
                    } else {
                        map[key] = jsonValue
                    }
                }
            }
            return JsonMapHolder(map)
        }

        /**
         * ComponentHelper has no fields, so these three instances behave the same and differ only
         * by identity.
         */
        @JvmField
        val DEFAULT = ComponentHelper()

        @JvmField
        val BUNDLE_CONVERTER = ComponentHelper()

        @JvmField
        val ATTRIBUTE_CONVERTER = ComponentHelper()
    }
}
