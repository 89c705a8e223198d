package app.typeclass

interface Hash<F> : Eq<F> {

    /**
     * Values that eqv treats as equal must return the same hash.
     */
    fun hash(value: F): Int
}
