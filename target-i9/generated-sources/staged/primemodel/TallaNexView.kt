package primemodel

/**
 * The membership box of the account: texts, the call to action and its target, and whether the
 * customer's membership is active.
 */
data class TallaNexView(
    val cta: String,
    val isActive: Boolean,
    val subTitle: String,
    val target: String,
    val text: String,
    val title: String
) {
    val isTallaNexSubscribed: Boolean
        get() = isActive
}
