package app.callbacks4

/**
 * Two outcome callbacks, each carrying an Int code and an info string.
 */
interface StatusListener {
    fun onFailure(error: Int, info: String)

    fun onSuccess(ok: Int, info: String)
}
