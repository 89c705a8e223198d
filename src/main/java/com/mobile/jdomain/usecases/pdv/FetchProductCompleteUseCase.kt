/*
 * Merges three flows (the product for a SKU from the repository, the app configuration and the
 * live chat configuration) into one stream of Loaded states. The result emits only after every
 * source has emitted once, then again whenever any of them emits a new value, always pairing it
 * with the latest values of the other two. Any exception from the sources is turned into a single
 * Loaded state holding an error resource and no configuration, and the stream then ends.
 */
package com.mobile.jdomain.usecases.pdv

import app.config.entity.EnvironmentConfigEntity
import app.config.entity.LiveChatConfigWithEnvironment
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.pdv.PdvRepository
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import locations.CatalogFeed

class FetchProductCompleteUseCase(
    pdvRepository: PdvRepository,
    val fetchConfigurationsUsecase: FetchConfigurationsUseCase,
    val fetchLiveChatConfigsUseCase: FetchLiveChatConfigsUseCase,
) {
    /**
     * The PdvRepository is viewed here only through its CatalogFeed interface, so only the
     * product-complete lookup is used.
     */
    private val repository: CatalogFeed<ProductComplete> = pdvRepository

    suspend fun fetchProductComplete(
        productSku: String,
        canRefreshCache: Boolean = false,
        shopId: String? = null,
        isLivechatEnabled: Boolean = false,
        platform: String = "",
    ): Flow<FetchProductCompleteState.Loaded> {
        val productCompleteFlow = repository.getProductComplete(productSku, shopId, canRefreshCache)
        val configFlow = fetchConfigurationsUsecase.fetchConfigurations()
        val chatConfigFlow = fetchLiveChatConfigsUseCase.invoke(platform, isLivechatEnabled)
        // The lambda gets the latest value from each flow; a source that never emits keeps the
        // combined flow silent.
        return combine(productCompleteFlow, configFlow, chatConfigFlow) { productCompleteResource, config, liveChatConfig ->
            FetchProductCompleteState.Loaded(productCompleteResource, config, liveChatConfig)
        }.catch { emit(FetchProductCompleteState.Loaded(Resource.error(it.localizedMessage), null, null)) }
    }

    /**
     * Loaded is the only state; both configurations are nullable because the error path fills them
     * with null.
     */
    sealed class FetchProductCompleteState {
        data class Loaded(
            val resource: Resource<ProductComplete>,
            val environmentConfigEntity: EnvironmentConfigEntity?,
            val liveChatConfig: LiveChatConfigWithEnvironment?,
        ) : FetchProductCompleteState()
    }
}
