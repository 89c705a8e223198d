package pickupmodel

/**
 * The answer of the checkout pickup-station lookups (checkout/pickupstations/...), the name the API
 * and the collectors use for the stations model.
 */
typealias RalreTixModel2 = RalreTixModel
