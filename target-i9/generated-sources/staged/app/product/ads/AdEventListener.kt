package app.product.ads

interface AdEventListener {
    /**
     * Each ad event arrives as a single String argument named toString.
     */
    fun onAdEvent(toString: String)
}
