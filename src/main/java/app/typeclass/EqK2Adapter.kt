/*
 * Wraps an EqK2 together with one Eq for each type argument, so that it can be used anywhere a
 * plain Eq is expected.
 */
package app.typeclass

import arrow.Kind as a_2

class EqK2Adapter<F, A, B>(
        @JvmField val eqK2: EqK2<F>,
        @JvmField val firstEq: Eq<A>,
        @JvmField val secondEq: Eq<B>
) : Eq<a_2<a_2<F, A>, B>> {

    override fun eqv(a: a_2<a_2<F, A>, B>, b: a_2<a_2<F, A>, B>): Boolean = eqK2.eqK(a, b, firstEq, secondEq)
}
