package webpages

import android.os.Bundle

interface WebPageCallbacks {
    fun loadUrl(url: String)
    fun reload()
    /**
     * outState is nullable here, while restoreState requires a non-null Bundle.
     */
    fun saveState(outState: Bundle?)
    fun restoreState(savedState: Bundle)
}
