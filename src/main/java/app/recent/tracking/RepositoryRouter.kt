/*
 * Holds one of three repositories together with an integer kind taken from the constructor used,
 * and load dispatches on that kind.
 */
package app.recent.tracking

import app.address.AddressRepository
import app.inbox.flow.StringFlowSource

import com.mobile.jdomain.repository.addresses.AddressRepositoryImpl
import com.mobile.jdomain.repository.orderSummary.OrderSummaryRepository
import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository

class RepositoryRouter {
    /**
     * 0 for AddressRepositoryImpl, 1 for OrderSummaryRepository and 2 for
     * RecentlySearchQueryRepository.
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
     * Kind 0 returns the create-address form from AddressRepository. Any other kind casts the
     * stored object to StringFlowSource and returns its load result.
     */
    suspend fun load(): Any? {
        return when (kind) {
            0 -> (repository as AddressRepository).getCreateAddressForm()
            else -> (repository as StringFlowSource).load()
        }
    }

    constructor(orderSummaryRepositoryContract: OrderSummaryRepository) {
        kind = 1
        repository = orderSummaryRepositoryContract
    }

    constructor(recentlySearchQueryRepository: RecentlySearchQueryRepository) {
        kind = 2
        repository = recentlySearchQueryRepository
    }
}
