/*
 * Saves the chosen pickup station, paired with the view model's pickupLabel, through the set use
 * case's dependency and feeds each result to SetRalreTixCollector.
 */
package com.mobile.jcheckout.ralreTix

import com.mobile.jdomain.repository.jcheckout.ralreTix.CheckoutRalreTixRepositoryImpl
import com.mobile.remote.model.jcheckout.ralreTix.SetRalreTixModel

internal suspend fun JCheckoutRalreTixViewModel.saveRalreTix(ralreTixId: Int) {
    val model = SetRalreTixModel(pickupLabel = pickupLabel, ralreTixId = ralreTixId)
    setRalreTixUseCase.dependency.let { repo ->
        (repo as CheckoutRalreTixRepositoryImpl).setRalreTixById(ralreTix = model)
    }.collect(SetRalreTixCollector(viewModel = this))
}
