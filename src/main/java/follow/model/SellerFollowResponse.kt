/*
 * Wraps a single Seller in a data class, giving value equality, hashCode and copy.
 */
package follow.model

import com.mobile.domain.model.seller.Seller

data class SellerFollowResponse(val seller: Seller)
