package ads

/**
 * Keeps the A/B-test tracking value of the last backend session (set from each response), which
 * AppTracker sends with every screen view as the customer scenario.
 */
object AdsDataSource {
    @JvmStatic
    var tracking: String = ""

    val customerScenario: String
        get() = tracking
}
