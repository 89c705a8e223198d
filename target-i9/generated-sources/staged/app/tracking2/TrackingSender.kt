package app.tracking2

/**
 *
 * Sends tracking values to a given URL.
 *
 */
public interface TrackingSender {

    /**
     * Posts the key/value pairs as a form to the URL.
     */
    fun sendTrackingEvent(values: List<Pair<String, String>>, url: String)
}
