/*
 * Stores one address book, live chat or recommendations repository as an untyped value; callers
 * cast repository back to the type they supplied.
 */
package domain.calnolor.usecase

import com.mobile.jdomain.repository.addressbook.AddressBookRepository
import com.mobile.jdomain.repository.livechat.LiveChatRepository
import recommendations2.RecommendationsService

class RepositoryHolder private constructor(@JvmField val repository : Any) {

    constructor(addressBookRepository: AddressBookRepository) : this(addressBookRepository as Any)

    constructor(liveChatRepository: LiveChatRepository) : this(liveChatRepository as Any)
    constructor(recommendationsRepository: RecommendationsService) : this(recommendationsRepository as Any)

}
