/*
 * Wraps one of four repository or service types in a single untyped source field. Each secondary
 * constructor only upcasts its argument, so a caller has to cast source back to the type that was
 * passed in.
 */
package app.services

import app.items.ItemRepository
import com.mobile.jdomain.repository.addressbook.AddressBookRepository
import com.mobile.jdomain.repository.apiinfo.ApiInfoRepository
import recommendations2.RecommendationsService

class ServiceDelegate(@JvmField val source: Any) {
    constructor(recommendationsRepository: RecommendationsService) : this(source = recommendationsRepository as Any)
    constructor(apiInfoRepository: ApiInfoRepository) : this(source = apiInfoRepository as Any)
    constructor(lastSearchRepository: ItemRepository) : this(source = lastSearchRepository as Any)
    constructor(addressRepository: AddressBookRepository) : this(source = addressRepository as Any)
}
