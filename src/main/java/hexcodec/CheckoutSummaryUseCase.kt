package hexcodec

import com.mobile.jdomain.repository.jcheckout.summary.CheckoutSummaryRepository
import com.mobile.jdomain.repository.pickup.PickupRepository
import com.mobile.jdomain.repository.wishlist.WishListRepository

/**
 * Loads through its repository: the checkout summary for the summary screen, or the pickup stations
 * of a city for the old checkout's station list, or the wishlist's pages. Callers cast [repository] to the one they gave.
 */
class CheckoutSummaryUseCase private constructor(@JvmField val repository: Any) {

    constructor(repository: CheckoutSummaryRepository) : this(repository as Any)

    constructor(repository: PickupRepository) : this(repository as Any)

    /** The wishlist screen's pages. */
    constructor(repository: WishListRepository) : this(repository as Any)
}
