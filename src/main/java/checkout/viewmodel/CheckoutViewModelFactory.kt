/*
 * Builds every checkout and address view model from one shared factory object. Each view model is
 * wired to repositories and remote data sources that sit on the service from
 * ApiClient.getInstance(). getInstance creates the single factory lazily, so the
 * CheckoutRepository held in a field is reused by every delivery, payment and summary view model
 * the factory ever creates. All other repositories, data sources and use cases are created anew on
 * each create call. create matches the requested class against a fixed list in order and casts the
 * result to the requested type.
 */
package checkout.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mobile.checkout.addresses.AddressBookActivityViewModel
import com.mobile.checkout.addresses.addaddress.CreateAddressViewModel
import com.mobile.checkout.addresses.addressbook.AddressBookViewModel
import com.mobile.checkout.addresses.editaddress.EditAddressViewModel
import com.mobile.checkout.delivery.CheckoutDeliveryViewModel
import com.mobile.checkout.payment.CheckoutPaymentViewModel
import com.mobile.checkout.repository.CheckoutRepository
import com.mobile.checkout.summary.CheckoutSummaryViewModel
import com.mobile.jdomain.repository.addresses.AddressRepositoryImpl
import com.mobile.jdomain.repository.orderSummary.OrderSummaryRepository
import com.mobile.jdomain.repository.shipping.ShippingRepository
import com.mobile.jdomain.repository.vouchers.VouchersRepository
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.datasource.remote.address.AddressRemoteDataSource
import com.mobile.remote.datasource.remote.orderSummary.OrderSummaryRemoteDataSource
import com.mobile.remote.datasource.remote.payment.StepPaymentRemoteDataSource
import com.mobile.remote.datasource.remote.shipping.ShippingRemoteDataSource
import com.mobile.remote.datasource.remote.vouchers.VouchersRemoteDataSource
import com.mobile.tracking.gtm.AppTracker
import app.context.AppContextHolder
import hexcodec.EditAddressUseCase
import network.ApiClient
import kotlinx.coroutines.Dispatchers
import app.recent.tracking.VelraZoHolder
import app.recent.tracking.RepositoryHolder
import app.recent.tracking.RepositoryRouter
import app.recent.tracking.CheckoutRepositoryHolder
import livechat.LiveChatLauncher
import app.checkout.actions.RepositoryAction
import app.oblanex.ClosedOrdersUseCase
import app.usecase.AddressUpdateUseCase

/**
 *
 * This [CheckoutViewModelFactory] is singleton to create and provide all
 * of the viewModels within the checkout
 * package
 */

class CheckoutViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * Created once per factory. Because the factory is a singleton, this one repository goes to
     * every CheckoutDelivery, CheckoutPayment and CheckoutSummary view model, so any state it
     * holds is shared across them.
     */
    private val repository = CheckoutRepository(
            StepPaymentRemoteDataSource(
                    ApiClient.getInstance().service
            )
    )

    init {
        // An address data source is created here as well but not kept.
        AddressRemoteDataSource(ApiClient.getInstance().service)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // and the first true branch wins. Asking for ViewModel itself therefore yields a
        // CheckoutDeliveryViewModel. The unchecked cast at the end holds because each branch
        // returns an instance of the class it tests.
        return when {
            // The holder and the use case each get their own ShippingRepository and data source,
            // so they share no repository state.
            modelClass.isAssignableFrom(CheckoutDeliveryViewModel::class.java) -> CheckoutDeliveryViewModel(
                repository,
                AppTracker.getInstance(),
                CheckoutRepositoryHolder(
                    ShippingRepository(
                        ShippingRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                ),
                ClosedOrdersUseCase(
                    ShippingRepository(
                        ShippingRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                )
            )
            // As in the delivery branch, the launcher and the action each receive a separate
            // VouchersRepository instance.
            modelClass.isAssignableFrom(CheckoutPaymentViewModel::class.java) -> CheckoutPaymentViewModel(
                repository,
                AppTracker.getInstance(),
                AigDataStore.getInstance(AppContextHolder.application.applicationContext),
                LiveChatLauncher(
                    VouchersRepository(
                        VouchersRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                ),
                RepositoryAction(
                    VouchersRepository(
                        VouchersRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                )
            )
            modelClass.isAssignableFrom(CheckoutSummaryViewModel::class.java) -> {
                // One order summary repository is shared by both use cases.
                val orderSummaryRepository = OrderSummaryRepository(
                    OrderSummaryRemoteDataSource(
                        ApiClient.getInstance().service
                    )
                )
                // Dispatchers.IO is handed to the view model rather than chosen inside it, and the
                // voucher action again gets a fresh VouchersRepository.
                CheckoutSummaryViewModel(
                    repository,
                    AppTracker.getInstance(),
                    AigDataStore.getInstance(AppContextHolder.application.applicationContext),
                    Dispatchers.IO,
                    RepositoryAction(
                        VouchersRepository(
                            VouchersRemoteDataSource(
                                ApiClient.getInstance().service
                            )
                        )
                    ),
                    RepositoryRouter(
                        orderSummaryRepository
                    ),
                    EditAddressUseCase(
                        orderSummaryRepository
                    )
                )
            }
            // Each address branch builds a fresh AddressRepositoryImpl for every dependency, so
            // two dependencies of one view model never share a repository.
            modelClass.isAssignableFrom(AddressBookViewModel::class.java) -> AddressBookViewModel(
                VelraZoHolder(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                ),
                ClosedOrdersUseCase(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                )
            )
            modelClass.isAssignableFrom(AddressBookActivityViewModel::class.java) ->AddressBookActivityViewModel()
            modelClass.isAssignableFrom(CreateAddressViewModel::class.java) -> CreateAddressViewModel(
                Dispatchers.IO,
                RepositoryHolder(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                ),
                RepositoryRouter(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                )
            )
            modelClass.isAssignableFrom(EditAddressViewModel::class.java) -> EditAddressViewModel(
                Dispatchers.IO,
                AddressUpdateUseCase(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                ),
                EditAddressUseCase(
                    AddressRepositoryImpl(
                        AddressRemoteDataSource(
                            ApiClient.getInstance().service
                        )
                    )
                )
            )
            // Each call returns a new instance, so screens share one only by asking the same
            // ViewModelStoreOwner.
            modelClass.isAssignableFrom(CheckoutViewModel::class.java) -> CheckoutViewModel()
            else -> throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
        } as T
    }

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees a fully published factory once
         * another thread has set it.
         */
        @Volatile
        private var instance: ViewModelProvider.NewInstanceFactory? = null

        /**
         * Returns the shared factory, creating it on first use.
         */
        fun getInstance(): ViewModelProvider.NewInstanceFactory {
            // Double-checked locking: the outer check avoids locking after creation. The inner
            // check stops two threads that both saw null from creating two factories.
            if (instance == null) {
                synchronized(CheckoutViewModelFactory::class.java) {
                    if (instance == null) {
                        instance = CheckoutViewModelFactory()
                    }
                }
            }
            // Non-null here because either the outer check found a value or the locked block
            // assigned one, and instance is never reset.
            return instance!!
        }
    }
}
