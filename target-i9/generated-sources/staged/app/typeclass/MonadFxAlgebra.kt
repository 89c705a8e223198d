package app.typeclass

import arrow.typeclasses.MonadFx

/**
 * This adds no members and combines MonadFx with the MarkerTypeclass tag.
 */
interface MonadFxAlgebra<F> : MonadFx<F>, MarkerTypeclass<F>
