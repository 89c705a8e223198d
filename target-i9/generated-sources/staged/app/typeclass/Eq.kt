package app.typeclass

interface Eq<in F> {

    fun eqv(a: F, b: F): Boolean

    object EqOps {

        @JvmStatic
        fun <F> Eq<F>.notEqv(x: F, y: F): Boolean = !this.eqv(x, y)
    }

    companion object {

        const val DEFAULT_ORDER = 0
    }
}
