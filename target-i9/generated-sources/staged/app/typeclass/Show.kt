package app.typeclass

/**
 * A is not declared contravariant here, unlike in Eq, so Show stays invariant.
 */
interface Show<A> {

    fun show(value: A): String

    companion object {
        const val DEFAULT_ORDER = 0
    }
}
