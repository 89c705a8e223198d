/*
 * Turns an ad event and its tracking data into an ordered list of key/value pairs and passes that
 * list to the repository's trackEvents.
 */
package app.valtavio

import app.valtavio.data.ValtaVioDataSource
import app.valtavio.data.ValtaVioRepository
import com.mobile.newFramework.objects.valtavio.ValtaVio

class ValtaVioTracker(valtaVioRepository: ValtaVioRepository) {

    private val repository: ValtaVioDataSource = valtaVioRepository

    suspend fun trackAdEvent(event: String, elementClicked: String?, sku: String?, valtaVio: ValtaVio, userId: String?) {

        val params = ArrayList<Pair<String, String>>()
        params.add(Pair("event_type", event))

        valtaVio.tracking?.forEach {
            val key = it.key
            if (key != null) {
                val values = it.values
                // A key with exactly one value is sent as key=value, with a null value sent as an
                // empty string. With several values, each goes as key[]=value, so key a with x and
                // y gives a[]=x and a[]=y. An empty list adds nothing.
                if (values != null && values.size == 1)
                    params.add(Pair(key, values.getOrNull(0).orEmpty()))
                else
                    values?.forEach { value -> params.add(Pair(key + "[]", value.orEmpty())) }
            }
        }
        elementClicked?.let { params.add(Pair("element_clicked", it)) }
        sku?.let { params.add(Pair("sku", it)) }
        valtaVio.banner?.image?.let { params.add(Pair("banner_image", it)) }
        // An empty userId is left out just like a null one.
        if (!userId.isNullOrEmpty()) params.add(Pair("user_id", userId))
        repository.trackEvents(params)
    }

}
