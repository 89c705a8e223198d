package app.typeclass

/**
 * This declares no members and serves only as a type tag for F.
 */
interface MarkerTypeclass<F>
