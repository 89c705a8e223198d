package app.typeclass

import arrow.Kind as a_2

/**
 * The only difference between [Eq] is taking inner types as parameters.
 */
interface EqK1<F> {

    /**
     * eq compares the A values held inside a and b.
     */
    fun <A> eqK(a: a_2<F, A>, b: a_2<F, A>, eq: Eq<A>): Boolean
}
