/*
 * Turns a CombineK into a Semigroup over Kind<F, Any?> by forwarding combine to combineK, with the
 * receiver first.
 */
package app.typeclass

import arrow.Kind
import arrow.typeclasses.Semigroup

class SemigroupKInstance<F>(val delegate: CombineK<F>) : Semigroup<Kind<F, Any?>> {
    override fun Kind<F, Any?>.combine(b: Kind<F, Any?>): Kind<F, Any?> {
        return delegate.combineK(this, b)
    }
}
