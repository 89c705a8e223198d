/*
 * Callbacks for proceeding, closing, refreshing and opening a possibly null link.
 */
package app.checkout.listeners

interface NavigationCallbacks {
    fun onProceed()

    fun onClose()

    fun openLink(link: String?)

    fun onRefresh()
}
