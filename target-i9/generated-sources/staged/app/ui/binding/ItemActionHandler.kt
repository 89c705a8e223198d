package app.ui.binding

/**
 * The pickup station screen behind its list rows and header: choose a station, open a station's
 * link, or change the region and city the stations come from.
 */
interface ItemActionHandler {
    fun showRegionCitySelection()

    fun onRalreTixSelected(ralreTixID: String)

    fun openDeepLink(url: String?)
}
