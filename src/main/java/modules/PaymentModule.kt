/*
 * The single provider's get() reads the API service and data store from the app component once and
 * shares them among the data sources it builds. The payment repository goes into both
 * RepositoryHolder and AddProductToCartUseCase, so reading and setting the payment option use one
 * instance. AddProductToCartUseCase is also built a second time, over the API service itself, as
 * the pay repository's data source.
 */
package modules

import androidx.lifecycle.ViewModel
import app.oblanex.AddProductToCartUseCase
import app.repository.wrappers.RepositoryWrapper
import app.zalrolor.RepositoryHolder
import com.mobile.jcheckout.payment.JCheckoutPaymentViewModel
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.vouchers.CheckoutVouchersRepository
import com.mobile.jdomain.repository.pay.PayRepository
import com.mobile.jdomain.usecases.pay.GetPayWalletUseCase
import com.mobile.remote.datasource.request.jcheckout.payment.SelectPaymentRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.vouchers.CheckoutVouchersRemoteDataSource
import di.AppComponent
import javax.inject.Provider

/**
 * Builds the checkout payment step's view model from the app component: one payment repository
 * for reading and setting the payment option, the checkout vouchers repository, and the wallet
 * balance. Each get() builds a new graph.
 */
class PaymentModule(private val appComponent: AppComponent) {

    val viewModelProvider: Provider<ViewModel> = object : Provider<ViewModel> {
        override fun get(): ViewModel {
            val api = appComponent.getApiService()
            val dataStore = appComponent.getDataStore()
            val paymentRepository = CheckoutPaymentRepositoryImpl(SelectPaymentRemoteDataSource(api, dataStore))
            // PayRepository takes its data source through a property, not its constructor. The
            // property is set here, before GetPayWalletUseCase receives the repository.
            val payRepository = PayRepository()
            payRepository.dataSource = AddProductToCartUseCase(api)
            return JCheckoutPaymentViewModel(
                appComponent.getIoDispatcher(),
                RepositoryHolder(paymentRepository),
                AddProductToCartUseCase(paymentRepository),
                GetPayWalletUseCase(payRepository),
                RepositoryWrapper(CheckoutVouchersRepository(CheckoutVouchersRemoteDataSource(api, dataStore))),
                appComponent.getAppTracker(),
                appComponent.getHttpClient()
            )
        }
    }
}
