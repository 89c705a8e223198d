/*
 * Builds the two web page view models for ViewModelProvider by matching the requested class and
 * wiring each one's dependencies by hand. One WebPagesRepository is made when the factory is
 * constructed, backed by a remote data source over the shared ApiClient service, and every
 * WebPageViewModel this factory creates gets it. The error view model instead gets a new use case
 * and config repository on each call, built from MallDatabase DAOs, the shop selector and the
 * authenticator. A request for any other class throws.
 */
package webpages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mobile.authenticator.Authenticator
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase
import com.mobile.remote.datasource.remote.staticPage.StaticPageRemoteDataSource
import com.mobile.webpages.WebPageViewModel
import com.mobile.webpages.WebPagesRepository
import com.mobile.webpages.error.WebViewErrorViewModel
import network.ApiClient
import kotlinx.coroutines.Dispatchers

class WebPagesViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * It is built once per factory, so all WebPageViewModel instances from the same factory share
     * this repository.
     */
    private val webPagesRepository=
        WebPagesRepository(
            StaticPageRemoteDataSource(
                ApiClient.getInstance().service
            )
        )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The branches are checked in order and the first match wins. isAssignableFrom is also
        // true when modelClass is a supertype of the listed class, so such a request gets the
        // first class it fits.
        val viewModel = when {
            modelClass.isAssignableFrom(WebPageViewModel::class.java) -> {
                WebPageViewModel(
                    webPagesRepository
                )
            }
            modelClass.isAssignableFrom(WebViewErrorViewModel::class.java) -> {
                // Dispatchers.IO goes both to the view model and to the config repository, and
                // MallDatabase.getInstance() is called once for each DAO.
                WebViewErrorViewModel(
                    Dispatchers.IO,
                    fetchLiveChatConfigsUseCase = FetchLiveChatConfigsUseCase(
                        EnvironmentConfigsRepository(
                            dispatcher = Dispatchers.IO,
                            environmentConfigDAO = MallDatabase.getInstance()
                                .environmentConfigDao(),
                            newsFeedTimestampDAO = MallDatabase.getInstance()
                                .newsFeedTimestampDao(),
                            apiInfoDAO = MallDatabase.getInstance()
                                .apiInfoDao(),
                            cacheDAO = MallDatabase.getInstance()
                                .configCacheTimeDao(),
                            productDAO = MallDatabase.getInstance()
                                .productDao(),
                            gameOneDAO = MallDatabase.getInstance()
                                .gameOneDao(),
                            adsDAO = MallDatabase.getInstance()
                                .adPlacementDao(),
                            recentlyViewDAO = MallDatabase.getInstance()
                                .recentlyViewDao(),
                            recentlySearchQueryDAO = MallDatabase.getInstance()
                                .recentlySearchQueryDao(),
                            liveChatConfigDAO = MallDatabase.getInstance()
                                .liveChatConfigDao(),
                            shopSelector = ShopSelector.getInstance()
                        )
                    ),
                    authenticator = Authenticator.getInstance()
                )

            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
        // This is an unchecked cast; each branch returns an instance of the class that modelClass
        // was just matched against.
        return viewModel as T
    }

    companion object {

        @Volatile
        var instance: ViewModelProvider.NewInstanceFactory? = null

    }

}
