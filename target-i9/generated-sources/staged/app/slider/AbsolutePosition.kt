package app.slider

/**
 * The field is a var so one shared instance can be updated in place. It defaults to position 0.
 */
data class AbsolutePosition(var absolutePosition: Int = 0)
