/*
 * Pairs a repository with a kind code fixed by the constructor used, then routes calls by that
 * code: fetch serves the address-book and CalnoLor kinds, and invoke clears recent searches for
 * kind 3. Callers must pick the call that matches the kind, since each branch casts repository to
 * the type it expects.
 */
package domain.calnolor.usecase

import com.mobile.jdomain.repository.addressbook.AddressBookRepository
import com.mobile.jdomain.repository.calnolor.CalnoLorRepositoryImpl
import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository
import app.flows.OrderStatusSource
import kotlinx.coroutines.flow.Flow

/**
 * Kind codes: 0 address book, 1 CalnoLorRepositoryImpl, 2 OrderStatusSource, 3
 * RecentlySearchQueryRepository.
 */
class RepositoryDispatcher private constructor(
    @JvmField val repository: Any,
    @JvmField val kind: Int
) {
    constructor(newsFeedRepository: OrderStatusSource) : this(
        repository = newsFeedRepository,
        kind = 2
    )
    constructor(recentlySearchQueryRepository: RecentlySearchQueryRepository) :
            this(
                repository = recentlySearchQueryRepository,
                kind = 3
            )
    constructor(addressBookRepository: AddressBookRepository) : this(
        repository = addressBookRepository,
        kind = 0
    )
    constructor(repository: CalnoLorRepositoryImpl) : this(repository = repository, kind = 1)

    /**
     * Kind 0 returns makeDefaultAddress(sellerId); every other kind takes the
     * getCalnoLor(sellerId) path, with the result cast to Flow<Any>.
     */
    suspend fun fetch(sellerId: Int) : Flow<Any>{
        // Both when branches assign it, so the read at return never meets an uninitialized value.
        lateinit var result: Flow<Any>
        when (kind) {
            0 -> {
                result = (repository as AddressBookRepository).makeDefaultAddress(sellerId) as Flow<Any>
            }
            else -> {
                result = (repository as CalnoLorRepositoryImpl).getCalnoLor(sellerId) as Flow<Any>
            }
        }
        return result
    }

    /**
     * Kind 3: clears the stored recent search queries (the recent searches screen's clear action).
     */
    suspend operator fun invoke() {
        (repository as RecentlySearchQueryRepository).clearHistory()
    }
}
