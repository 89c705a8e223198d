package app.navigation

/**
 * A click that a page hands to its [NavControllerHolder] to carry out.
 */
sealed class NavigationInfo {

    /**
     * The value chosen on the page of filter [id]; actionId names the move from that page.
     */
    data class FilterClicked(val actionId: Int, val id: String, val value: String) : NavigationInfo()
}
