/*
 * Declares pairing two F values into one F that holds a Tuple2 of their elements.
 */
package app.typeclass

import arrow.Kind
import arrow.core.Tuple2

interface ProductK<F> {
    fun <A, B> product(fa: Kind<F, A>, fb: Kind<F, B>): Kind<F, Tuple2<A, B>>
}
