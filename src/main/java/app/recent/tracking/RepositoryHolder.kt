/*
 * Either holds a single repository or, through the expectedSize constructor, acts as a builder for
 * a set. In builder mode, addAll appends contributions to an ArrayList and build turns that list
 * into a read-only set. Both methods cast repository to a list, so they depend on the builder
 * constructor.
 */
package app.recent.tracking

import dagger.internal.Preconditions

import com.mobile.jdomain.repository.addresses.AddressRepositoryImpl
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.notifications.NotificationsRepository
import com.mobile.jdomain.repository.search.RecentlySearchQueryRepository

import java.util.Collections

class RepositoryHolder {
    @JvmField
    val repository: Any

    constructor(lastViewedRepository: LastViewedRepository) {
        repository = lastViewedRepository
    }

    /**
     * Checks every element before appending any of them, so a null anywhere throws and leaves the
     * list unchanged. Duplicates are kept at this stage.
     */
    fun addAll(contributions: Set<*>) {
        for (contribution in contributions) {
            Preconditions.checkNotNull(contribution, "Set contributions cannot be null")
        }
        (repository as MutableList<Any?>).addAll(contributions)
    }

    /**
     * Picks the cheapest result for the list's size: an empty set for zero items, a singleton for
     * one, and otherwise an unmodifiable HashSet copy. For example, adding {a} and then {a, b}
     * stores three items, and build returns the two-item set {a, b}.
     */
    fun build(): Set<Any?> {
        if ((repository as List<Any?>).isEmpty()) {
            return Collections.emptySet()
        }
        if (repository.size == 1) {
            return Collections.singleton(repository[0])
        }
        return Collections.unmodifiableSet(HashSet(repository))
    }

    constructor(notificationsRepository: NotificationsRepository) {
        repository = notificationsRepository
    }

    constructor(addressRepository: AddressRepositoryImpl) {
        repository = addressRepository
    }

    constructor(recentlySearchQueryRepository: RecentlySearchQueryRepository) {
        repository = recentlySearchQueryRepository
    }

    // Holds a list of set contributions with the given expected size.
    constructor(expectedSize: Int) {
        // expectedSize only sets the starting capacity, and the list still grows past it.
        repository = ArrayList<Any?>(expectedSize)
    }
}
