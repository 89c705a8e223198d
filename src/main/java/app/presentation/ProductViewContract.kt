/*
 * Lists the calls a product view answers: title, back and close, messages, progress and error
 * display, refresh, intent handling, and start and destroy hooks.
 */
package app.presentation

import android.content.Intent

interface ProductViewContract {
    fun getTitle(): String?
    fun onBack()
    fun close()
    fun showMessage(string: String?)
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun refresh()
    fun handleIntent(intent: Intent)
    fun isEnabled(): Boolean
    fun onStart()
    fun onDestroy()
}
