package hexcodec

/**
 * Hands its view model the repository it was built with (the cart, checkout pickup-station,
 * regions-and-cities or user-data repository); callers cast it back to the type they passed in.
 */
class GetCheckoutCitiesUseCase(@JvmField val repository: Any)
