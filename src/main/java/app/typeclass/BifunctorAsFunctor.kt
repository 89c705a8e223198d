package app.typeclass

import arrow.typeclasses.Bifunctor
import arrow.typeclasses.Functor
import arrow.Kind as a_2

/** Functor that maps the left side of a bifunctor's values. */
class BifunctorAsFunctor(@JvmField val f: Bifunctor<Any?>) : Functor<Any?> {

    /**
     * The unchecked casts need A to be the left type argument. mapLeft leaves the right side as it
     * is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <A, B> a_2<Any?, A>.map(f: (A) -> B): a_2<Any?, B> =
        with(this@BifunctorAsFunctor.f) {
            (this@map as a_2<a_2<Any?, A>, Any?>).mapLeft(f) as a_2<Any?, B>
        }

}
