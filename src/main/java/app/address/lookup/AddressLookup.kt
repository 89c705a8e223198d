/*
 * Looks up one saved address by id as a flow of possibly null results.
 */
package app.address.lookup

import kotlinx.coroutines.flow.Flow

interface AddressLookup {
  suspend fun getSavedAddressById(id: Int): Flow<ResultWrapper<Address?>>
}
