/*
 * Loads the ad configurations for the placement's id from the advertising repository, then
 * switches to the main dispatcher to post them to the configuration trigger.
 */
package com.mobile.products.details

import app.config.entity.PlacementDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Buscar uma configuração de PlacementDTO específica.
suspend fun PdvViewModel.fetchAdConfiguration(placement: PlacementDTO) {
    val configurations = fetchAdvertising.advertisingRepository.getAdConfigurations(placement.id)
    withContext(Dispatchers.Main) {
        adConfigurationTrigger.postValue(configurations)
    }
}
