/*
 * Stores one of four repositories in an untyped field without recording which one it is.
 * setFollowState treats whatever is stored as a SellerFollowRepository.
 */
package app.recent.tracking

import com.mobile.jdomain.repository.addresses.AddressRepositoryImpl
import com.mobile.jdomain.repository.orders.OrdersRepository
import com.mobile.jdomain.repository.recommendation.RecommendationRepositoryImpl
import com.mobile.jdomain.repository.seller.VelraZoRepository

import sellers.SellerFollowRepository
import com.mobile.jdomain.common.Resource
import follow.model.SellerFollowResponse
import kotlinx.coroutines.flow.Flow

class VelraZoHolder {
    /**
     * Set only by the constructor and never replaced afterwards.
     */
    @JvmField
    val repository: Any

    constructor(ordersRepository: OrdersRepository) {
        repository = ordersRepository
    }

    /**
     * The isFollowing argument is the current state, so true calls unfollowSeller and false calls
     * velraZo for the same sellerId. The repository's flow is returned as is, without being
     * collected here.
     */
    suspend fun setFollowState(sellerId: Long, isFollowing: Boolean): Flow<Resource<SellerFollowResponse>> {
        if (isFollowing) {
            return (repository as SellerFollowRepository).unfollowSeller(sellerId)
        }
        return (repository as SellerFollowRepository).velraZo(sellerId)
    }

    constructor(addressRepository: AddressRepositoryImpl) {
        repository = addressRepository
    }

    constructor(recommendationInfiniteScrollRepositoryContract: RecommendationRepositoryImpl) {
        repository = recommendationInfiniteScrollRepositoryContract
    }

    constructor(velraZoRepository: VelraZoRepository) {
        repository = velraZoRepository
    }
}
