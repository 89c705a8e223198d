/*
 * Wraps one of four repositories in an untyped field and records which constructor stored it in
 * kind, so that load can choose its call from that integer. Build it with one constructor, then
 * call load from a coroutine.
 */
package app.recent.tracking

import app.address.AddressRepository

import com.mobile.jdomain.repository.addresses.AddressRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.address.SelectAddressRepositoryImpl
import com.mobile.jdomain.repository.orders.OrdersRepository
import com.mobile.jdomain.repository.shipping.ShippingRepository

class CheckoutRepositoryHolder {
    /**
     * Set once by the constructor: 0 for AddressRepositoryImpl, 1 for SelectAddressRepositoryImpl,
     * 2 for OrdersRepository and 3 for ShippingRepository.
     */
    @JvmField
    val kind: Int

    @JvmField
    val repository: Any

    constructor(addressRepository: AddressRepositoryImpl) {
        kind = 0
        repository = addressRepository
    }

    /**
     * Kind 0 casts the stored object to AddressRepository and returns its address list. Every
     * other kind casts it to ShippingRepository and returns getMultiStepShipping.
     */
    suspend fun load(): Any? {
        return when (kind) {
            0 -> (repository as AddressRepository).getAddressList()
            else -> (repository as ShippingRepository).getMultiStepShipping()
        }
    }

    internal constructor(selectAddressRepository: SelectAddressRepositoryImpl) {
        kind = 1
        repository = selectAddressRepository
    }

    constructor(ordersRepository: OrdersRepository) {
        kind = 2
        repository = ordersRepository
    }

    constructor(shippingRepository: ShippingRepository) {
        kind = 3
        repository = shippingRepository
    }
}
