package com.mobile.products.details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Buscar a configuração de PlacementDTO para o PDV.
suspend fun PdvViewModel.fetchAdPdv() {
    // The placement is looked up by the fixed key "pdv_origin".
    val placement = fetchAdvertising.advertisingRepository.getPlacement("pdv_origin")
    withContext(Dispatchers.Main) {
        adPlacement.postValue(placement)
    }
}
