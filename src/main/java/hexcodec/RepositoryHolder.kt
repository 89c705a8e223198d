/*
 * Wraps one of four repository types in a single Any-typed field, chosen by constructor overload.
 * Nothing records which kind was stored, so readers must test the type with is or a cast.
 */
package hexcodec

import com.mobile.jdomain.repository.jcheckout.ralreTix.CheckoutRalreTixRepositoryImpl
import com.mobile.jdomain.repository.ratingsandreviews.RatingsAndReviewsRepositoryImpl
import com.mobile.jdomain.repository.vouchers.VouchersRepository
import cart.CartService

class RepositoryHolder {

    val repository: Any

    constructor(checkoutRalreTixRepository: CheckoutRalreTixRepositoryImpl) {
        this.repository = checkoutRalreTixRepository
    }

    constructor(repository: CartService) {
        this.repository = repository
    }

    constructor(repository: RatingsAndReviewsRepositoryImpl) {
        this.repository = repository
    }

    /**
     * Internal, so only code in this module can wrap a VouchersRepository.
     */
    internal constructor(repository: VouchersRepository) {
        this.repository = repository
    }

}
