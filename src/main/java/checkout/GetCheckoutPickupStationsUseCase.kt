package checkout

import com.mobile.jdomain.repository.userDataForm.UserDataFormRepository

/**
 * Hands its view model the repository it was built with (the cart, checkout pickup-station,
 * regions-and-cities or user-data repository); callers cast it back to the type they passed in.
 */
class GetCheckoutPickupStationsUseCase(@JvmField val repository: Any) {

    /** The personal data form, when built with the user-data repository. */
    suspend fun getUserDataForm() = (repository as UserDataFormRepository).getUserDataForm()
}
