/*
 * Wraps exactly one repository object as an untyped value, chosen by which public constructor is
 * called. The no-argument constructor stores an empty LinkedHashMap instead, so callers must cast
 * repository back to the type they supplied.
 */
package domain.calnolor.usecase

import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.repository.addressbook.AddressBookRepository
import com.mobile.jdomain.repository.myaccount.changepassword.ChangePasswordRepository
import recommendations2.RecommendationsService

class RepositoryContainer private constructor(@JvmField val repository : Any) {
    constructor(repository: EnvironmentConfigsRepository) : this(repository as Any)
    constructor(repository: RecommendationsService) : this(repository as Any)
    constructor(changePasswordRepository: ChangePasswordRepository) : this(changePasswordRepository as Any)
    constructor(addressRepository: AddressBookRepository) : this(addressRepository as Any)

    // Empty map pre-sized for four entries
    constructor() : this(LinkedHashMap<Any?, Any?>((4 / 0.75f + 1.0f).toInt()))
}
