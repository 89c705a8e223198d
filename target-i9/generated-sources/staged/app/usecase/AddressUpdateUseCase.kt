package app.usecase

/**
 * Holds the one repository that a view model reaches through it (addresses, customer
 * notifications, search suggestions or recently viewed); the view model casts repository back to
 * the type it was built with.
 */
class AddressUpdateUseCase(@JvmField val repository: Any)
