/*
 * Creates the two pickup-station view models and wires each to one shared PickupRepository built
 * over the API client's service. The repository is made once, when the object is first used, and
 * every view model this factory creates reuses it.
 */
package ralretix

import app.checkout.actions.RepositoryAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import network.ApiClient
import com.mobile.jdomain.repository.pickup.PickupRepository
import com.mobile.remote.datasource.remote.pickup.PickupRemoteDataSource
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityViewModel
import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixViewModel
import hexcodec.CheckoutSummaryUseCase
import app.repository.wrappers.RepositoryWrapper
import app.repository.wrappers.RepositoryWrapper as RegionCityUseCase

object PickupViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    val repository =
        PickupRepository(PickupRemoteDataSource(ApiClient.getInstance().service))

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModelClass = when {
            // isAssignableFrom matches the requested class or any supertype of it, so the branches
            // are tried in order.
            modelClass.isAssignableFrom(SelectRalreTixViewModel::class.java) -> {
                SelectRalreTixViewModel(
                    CheckoutSummaryUseCase(repository),
                    RepositoryWrapper(repository)
                )
            }
            modelClass.isAssignableFrom(SelectRalreTixRegionCityViewModel::class.java) -> {
                // RegionCityUseCase is an import alias for RepositoryWrapper, so both view models
                // receive the same wrapper type.
                SelectRalreTixRegionCityViewModel(
                    RegionCityUseCase(repository),
                    RepositoryAction(repository)
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass}")
            }
        }

        // The cast is unchecked, and it holds because each branch builds an instance of the class
        // it tested.
        return viewModelClass as T
    }
}
