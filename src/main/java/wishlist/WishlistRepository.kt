/*
 * Declares suspending load, add and remove calls for the wishlist. Each returns a Flow of Resource
 * wrapping a WishList that may be null.
 */
package wishlist

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.wishlist.WishList
import kotlinx.coroutines.flow.Flow

interface WishlistRepository {
    suspend fun getWishlist(params: Int): Flow<Resource<WishList?>>
    suspend fun addToWishlist(sku: String, simpleSku: String): Flow<Resource<WishList?>>
    suspend fun removeFromWishlist(sku: String): Flow<Resource<WishList?>>
}
