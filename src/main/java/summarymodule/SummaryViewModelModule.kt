/*
 * Each of the three use cases wraps a repository, which wraps a remote data source; the view model
 * also gets a SponsoredContentRepository over the local repository, the app tracker and the data
 * store.
 */
package summarymodule

import androidx.lifecycle.ViewModel
import app.repository.proxy.CheckoutVouchersUseCase
import com.mobile.jcheckout.summary.JCheckoutSummaryScreenViewModel
import com.mobile.jdomain.repository.jcheckout.createOrder.CheckoutCreateOrderRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.summary.CheckoutSummaryRepository
import com.mobile.jdomain.repository.jcheckout.vouchers.CheckoutVouchersRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.remote.datasource.request.jcheckout.createOrders.CheckoutCreateOrderRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.summary.CheckoutSummaryRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.vouchers.CheckoutVouchersRemoteDataSource
import di.AppComponent
import hexcodec.CheckoutSummaryUseCase
import o1.CheckoutCreateOrderUseCase
import javax.inject.Provider

/**
 * Builds the checkout summary's view model from the app component: the summary, voucher and
 * create-order repositories over the shop API. Each get() builds a new graph.
 */
class SummaryViewModelModule(private val appComponent: AppComponent) {

    /**
     * Typed as Provider<ViewModel>, so get() exposes only the ViewModel base type.
     */
    val viewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        override fun get(): ViewModel {
            // One API service, data store and dispatcher are read per get() and shared by every
            // object built in that call; the data store also goes to the view model directly, and
            // the dispatcher to the sponsored content repository.
            val api = appComponent.getApiService()
            val dataStore = appComponent.getDataStore()
            val dispatcher = appComponent.getIoDispatcher()
            // The argument order must follow the view model's constructor: dispatcher, the
            // summary, voucher and create-order use cases, sponsored content repository, tracker,
            // data store.
            return JCheckoutSummaryScreenViewModel(
                dispatcher,
                CheckoutSummaryUseCase(CheckoutSummaryRepository(CheckoutSummaryRemoteDataSource(api, dataStore))),
                CheckoutVouchersUseCase(CheckoutVouchersRepository(CheckoutVouchersRemoteDataSource(api, dataStore))),
                CheckoutCreateOrderUseCase(CheckoutCreateOrderRepositoryImpl(CheckoutCreateOrderRemoteDataSource(api, dataStore))),
                SponsoredContentRepository(appComponent.getLocalRepository(), dispatcher),
                appComponent.getAppTracker(),
                dataStore
            )
        }
    }
}
