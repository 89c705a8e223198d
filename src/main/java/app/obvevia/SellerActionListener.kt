/*
 * Seller callbacks: onSellerClicked and onFollowChanged are called by this package's click
 * listeners.
 */
package app.obvevia

import com.mobile.domain.model.seller.Seller

interface SellerActionListener {
    fun onSellerClicked(seller: Seller)
    fun onFollowChanged(sellerId: Long, following: Boolean)
    fun onLinkClicked(link: String, tag: String?)
}
