package com.mobile.tracking.gtm.interfaces

/**
 * Interface for In App Navigation tracker
 */
interface IInAppNavigation {

    /**
     * AT Internet tracking in App navigation
     *
     * @param inAppNavigationTracking in App navigation
     */
    fun trackInAppNavigation(inAppNavigationTracking: InAppNavigationTracking)

    /**
     * Each constant has a fixed target label that differs from its name. For example,
     * STICKY_BAR_HOME has the target "HomePDV".
     */
    enum class InAppNavigationTracking(val target: String) {
        TOP_CONTEXTUAL_MENU("Menu"),
        TOP_CONTEXTUAL_HOME("Home"),
        TOP_CONTEXTUAL_CATEGORY("Category"),
        TOP_CONTEXTUAL_FEED("Feed"),
        TOP_CONTEXTUAL_ACCOUNT("Account"),
        TOP_CONTEXTUAL_HELP("Help"),
        STICKY_BAR_HOME("HomePDV")
    }

}
