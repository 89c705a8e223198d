/*
 * Wraps the data source call in a cold flow, so each collection fetches the environment
 * configuration again and emits it once, possibly null.
 */
package com.mobile.jdomain.usecases.configs

import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import app.config.entity.EnvironmentConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchConfigurationsUseCase(private val repository: EnvironmentConfigsRepository) {
    fun fetchConfigurations(): Flow<EnvironmentConfigEntity?> {
        return flow {
            emit(repository.dataSource.getEnvironmentConfigSuspend())
        }
    }
}
