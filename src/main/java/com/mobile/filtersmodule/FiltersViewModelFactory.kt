/*
 * Builds FiltersViewModel with its dependencies wired in: the IO dispatcher, a fetch use case over
 * a repository over a remote data source, and the currency and tracker singletons. getInstance
 * lazily creates one shared factory under a lock, and any other requested class fails with
 * IllegalArgumentException.
 */
package com.mobile.filtersmodule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.jdomain.repository.filters.FiltersRepository
import com.mobile.remote.datasource.remote.products.catalog.filters.CatalogFiltersRemoteDataSource
import com.mobile.tracking.gtm.AppTracker

import kotlinx.coroutines.Dispatchers

import usecases.FetchFiltersUseCase

/**
 * FiltersViewModel factory-helper which allows to automatically inject dependencies into view model
 */
class FiltersViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is FiltersViewModel or one of its supertypes, so a request for
        // ViewModel itself also gets a FiltersViewModel.
        if (modelClass.isAssignableFrom(FiltersViewModel::class.java)) {
            val currencyInfoRepository = CurrencyInfoRepository.getInstance()
            return FiltersViewModel(
                Dispatchers.IO,
                FetchFiltersUseCase(FiltersRepository(CatalogFiltersRemoteDataSource())),
                currencyInfoRepository,
                AppTracker.getInstance()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    companion object {
        /**
         * Volatile lets a thread reading outside the lock see the assigned factory.
         */
        @Volatile
        internal var instance: ViewModelProvider.NewInstanceFactory? = null

        @JvmStatic
        fun getInstance(): ViewModelProvider.NewInstanceFactory {
            // The unlocked read skips locking once set, and the re-read inside the lock stops two
            // racing threads from each creating a factory.
            var factory = instance
            if (factory == null) {
                synchronized(FiltersViewModelFactory::class.java) {
                    factory = instance
                    if (factory == null) {
                        factory = FiltersViewModelFactory()
                        instance = factory
                    }
                }
            }
            return factory!!
        }
    }

}
