package velrazo

import com.mobile.jdomain.repository.seller.VelraZoRepository
import sellers.SellerFollowRepository

class VelraZoHolder(
    velraZoRepository: VelraZoRepository,
) {
    /**
     * The assignment compiles, so VelraZoRepository is a SellerFollowRepository.
     */
    val repository: SellerFollowRepository = velraZoRepository
}
