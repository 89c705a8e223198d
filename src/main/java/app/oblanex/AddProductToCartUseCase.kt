package app.oblanex

import cart.CartService
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.remote.AigApiInterface

/**
 * Holds the one dependency its caller reads back: the cart repository that cross-sell adds go
 * through, the checkout payment repository that sets the payment option, or the shop API that the
 * wallet data source calls.
 */
class AddProductToCartUseCase private constructor(@JvmField val repository: Any) {

    constructor(repository: CartService) : this(repository as Any)

    constructor(repository: CheckoutPaymentRepositoryImpl) : this(repository as Any)

    constructor(api: AigApiInterface) : this(api as Any)

    /**
     * The shop API, for the instance built with it.
     */
    val api: Any
        get() = repository
}
