/*
 * This ViewModelProvider.Factory knows one view model class. create() builds its stock reminder
 * chain anew on each call, taking the authenticator and tracker from their static getInstance()
 * and using the main dispatcher.
 */
package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.repository.stockreminder.StockReminderRepository
import com.mobile.remote.datasource.remote.stockReminder.StockReminderRemoteDataSource
import com.mobile.stockreminder.StockReminderViewModel
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.Dispatchers
import usecase.SubmitStockReminderUseCase

/**
 * Builds the back-in-stock reminder screen's view model; one shared instance (instance).
 */
class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so a request for ViewModel::class.java gets a
        // StockReminderViewModel too.
        if (modelClass.isAssignableFrom(StockReminderViewModel::class.java)) {
            return StockReminderViewModel(
                SubmitStockReminderUseCase(StockReminderRepository(StockReminderRemoteDataSource())),
                Authenticator.getInstance(),
                AppTracker.getInstance(),
                Dispatchers.Main
            ) as T
        }
        // Any other requested class fails here with its name in the message.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        @Volatile
        var instance: ViewModelFactory? = null
    }
}
