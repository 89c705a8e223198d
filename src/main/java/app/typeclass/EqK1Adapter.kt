/*
 * Turns an EqK1 and an inner Eq into a plain Eq by forwarding every eqv call to eqK.
 */
package app.typeclass

import arrow.Kind as a_2

class EqK1Adapter<F, A>(
        @JvmField val eqK1: EqK1<F>,
        @JvmField val innerEq: Eq<A>
) : Eq<a_2<F, A>> {

    override fun eqv(a: a_2<F, A>, b: a_2<F, A>): Boolean = eqK1.eqK(a, b, innerEq)
}
