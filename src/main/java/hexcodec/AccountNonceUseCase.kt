package hexcodec

import com.mobile.jdomain.repository.addressbook.AddressBookRepository

/**
 * Holds the address book repository that the account's address list fetches its pages from.
 */
class AccountNonceUseCase(@JvmField val repository: AddressBookRepository)
