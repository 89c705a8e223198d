/*
 * Exposes the repository's live chat config lookup as a cold flow emitting one value.
 */
package com.mobile.jdomain.usecases.livechat

import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import kotlinx.coroutines.flow.flow

class FetchLiveChatConfigsUseCase(private val environmentConfigsRepository: EnvironmentConfigsRepository) {

    operator fun invoke(email: String, isLoggedIn: Boolean) = flow {
        // Runs on each collection, not when invoke is called.
        emit(environmentConfigsRepository.getLiveChatConfig(email, isLoggedIn))
    }

}
