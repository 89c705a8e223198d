/*
 * Holds one of four delegate kinds, fixed by the constructor used. execute forwards a string value
 * to that delegate.
 */
package app.usecases

import cart.CartService
import com.mobile.jdomain.repository.jcheckout.createAddress.JCheckoutAddressBookRepository
import com.mobile.jdomain.repository.orders.OrdersRepository
import com.mobile.jdomain.usecases.sponsorproducts.TrackSponsorProductsUseCase

// Shared by several delegates; type tells which kind of object delegate holds.
class ActionAdapter {

    /**
     * Set once by the constructor: 1 for cart, 2 for address book, 3 for orders, 4 for sponsor
     * tracking.
     */
    @JvmField
    val type: Int

    @JvmField
    val delegate: Any

    constructor(repository: CartService) {
        this.type = 1
        this.delegate = repository
    }

    constructor(addressRepository: JCheckoutAddressBookRepository) {
        this.type = 2
        this.delegate = addressRepository
    }

    constructor(ordersRepository: OrdersRepository) {
        this.type = 3
        this.delegate = ordersRepository
    }

    constructor(trackSponsorProductsUseCase: TrackSponsorProductsUseCase) {
        this.type = 4
        this.delegate = trackSponsorProductsUseCase
    }

    /**
     * For type 1 this returns the cart call's result. The else branch runs sponsor tracking and
     * returns Unit.
     */
    suspend fun execute(value: String): Any? {
        return when (type) {
            1 -> (this.delegate as CartService).actionDecreaseQuantityCart(value)
            else -> {
                (this.delegate as TrackSponsorProductsUseCase).trackSponsorProducts(value)
                Unit
            }
        }
    }
}
