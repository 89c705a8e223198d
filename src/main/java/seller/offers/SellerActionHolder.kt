/*
 * Wraps the SellerOfferListener that row click listeners call back into.
 */
package seller.offers

class SellerActionHolder constructor(val listener: SellerOfferListener)
