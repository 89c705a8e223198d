/*
 * Declares how two values of one kind F and element type A combine into one.
 */
package app.typeclass

import arrow.Kind

interface CombineK<F> {
    fun <A> combineK(x: Kind<F, A>, y: Kind<F, A>): Kind<F, A>
}
