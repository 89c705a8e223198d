package app.address.search

import kotlinx.coroutines.flow.Flow

interface AddressSearch {
  /**
   * The wrapped list is nullable, so treat null apart from an empty list.
   */
  suspend fun getAddressByCode(id : Int, url : String) : Flow<ResultWrapper<ArrayList<OldAddress>?>>
}
