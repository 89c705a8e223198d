/*
 * Chains fx (A to B) and then fy (B to C) into one value from A to C.
 */
package app.typeclass

import arrow.Kind as a_2

interface Compose<F> {

    fun <A, B, C> compose(fy: a_2<a_2<F, B>, C>, fx: a_2<a_2<F, A>, B>): a_2<a_2<F, A>, C>
}
