package app.typeclass

interface Semiring<A> {

    fun one(): A

    fun zero(): A

    fun combine(x: A, y: A): A

    fun combineMultiplicate(x: A, y: A): A

    object SemiringOps {

        /**
         * A null first argument gives zero() even when second is non-null, e.g. (null, 5) gives
         * zero.
         */
        @JvmStatic
        fun <A> Semiring<A>.sumOrZero(first: A?, second: A?): A =
            when {
                first == null -> zero()
                second == null -> first
                else -> combine(first, second) ?: first
            }

        /**
         * A null first argument gives one() whatever second is.
         */
        @JvmStatic
        fun <A> Semiring<A>.productOrOne(first: A?, second: A?): A =
            when {
                first == null -> one()
                second == null -> first
                else -> combineMultiplicate(first, second) ?: first
            }
    }
}
