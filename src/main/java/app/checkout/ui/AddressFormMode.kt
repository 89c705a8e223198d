package app.checkout.ui

/**
 * The station list before and after an update, compared row by row by RalreTixDiffCallback.
 */
class AddressFormMode(val oldList: List<Any?>, val newList: List<Any?>)
