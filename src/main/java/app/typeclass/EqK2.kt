/*
 * Equality for two-parameter kinds, given one Eq per type argument.
 */
package app.typeclass

import arrow.Kind as a_2

interface EqK2<F> {

    fun <A, B> eqK(a: a_2<a_2<F, A>, B>, b: a_2<a_2<F, A>, B>, firstEq: Eq<A>, secondEq: Eq<B>): Boolean
}
