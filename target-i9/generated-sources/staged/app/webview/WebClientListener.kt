package app.webview

import android.net.Uri

/**
 * Receives page lifecycle, error and navigation events from WebClient.
 */
interface WebClientListener {
    fun openUri(path: Uri)

    fun notifyPageFinished(url:String)

    fun notifyResourceLoaded(url:String)

    fun notifyPageStarted()

    fun notifyError(errCode: Int, failingUrl:String, description:String)

    fun notifySslError(primaryError: Int, failingUrl: String, error:String)
}
