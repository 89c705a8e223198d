/*
 * A shared view-model factory for the gamification screens that can build only GameWebViewModel,
 * passing it the Authenticator instance. One lazily created instance is kept, and tests can swap
 * it out.
 */
package com.mobile.gamification

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mobile.authenticator.Authenticator
import com.mobile.gamification.gameweb.GameWebViewModel

class GamificationViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Works for GameWebViewModel or any supertype of it. The unchecked cast to T relies on
            // that check.
            modelClass.isAssignableFrom(GameWebViewModel::class.java) -> GameWebViewModel(
                Authenticator.getInstance()
            ) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: ViewModelProvider.NewInstanceFactory? = null

        val instance: ViewModelProvider.NewInstanceFactory
            get() = INSTANCE ?: synchronized(this) {
                INSTANCE ?: GamificationViewModelFactory().also { INSTANCE = it }
            }

        @VisibleForTesting
        fun setInstance(factory: ViewModelProvider.NewInstanceFactory) {
            INSTANCE = factory
        }
    }
}
