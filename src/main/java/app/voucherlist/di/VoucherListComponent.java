/*
 * Builds a VoucherListBottomSheetViewModel from what an AppComponent supplies. The component keeps
 * the AppComponent and a provider; each get call fetches the IO dispatcher, API service and data
 * store, rejects a null one, then wraps them as remote data source, repository and use case before
 * constructing the view model.
 */
package app.voucherlist.di;

import app.repository.proxy.CheckoutVouchersUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.mobile.jcheckout.bottomsheets.voucherList.VoucherListBottomSheetViewModel;
import com.mobile.jdomain.repository.jcheckout.vouchers.CheckoutVouchersRepository;
import com.mobile.newFramework.utils.prefs.AigDataStore;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.request.jcheckout.vouchers.CheckoutVouchersRemoteDataSource;

import di.AppComponent;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VoucherListComponent {
    public final AppComponent dependencies;
    /**
     * Not final; by default it holds a VoucherListProvider bound to this component.
     */
    public Provider<VoucherListBottomSheetViewModel> voucherListProvider;

    public VoucherListComponent(AppComponent appComponent) {
        this.dependencies = appComponent;
        // The provider reads dependencies through this reference each time get runs.
        this.voucherListProvider = new VoucherListProvider<>(this);
    }

    public static final class VoucherListProvider<T> implements Provider<T> {

        public final VoucherListComponent owner;

        public VoucherListProvider(VoucherListComponent owner) {
            this.owner = owner;
        }

        @Override
        public final T get() {
            CoroutineDispatcher dispatcher = owner.dependencies.getIoDispatcher();
            // Dagger's check throws a NullPointerException if the AppComponent returned null,
            // stopping construction before anything is built.
            Preconditions.checkNotNullFromComponent(dispatcher);
            AigApiInterface apiInterface = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(apiInterface);
            AigDataStore dataStore = owner.dependencies.getDataStore();
            Preconditions.checkNotNullFromComponent(dataStore);
            // The remote data source takes both the API service and the data store, in that order.
            CheckoutVouchersRemoteDataSource checkoutVouchersRemoteDataSource = new CheckoutVouchersRemoteDataSource(apiInterface, dataStore);
            CheckoutVouchersRepository checkoutVouchersRepository = new CheckoutVouchersRepository(checkoutVouchersRemoteDataSource);
            // The view model receives the repository through its use case, not directly.
            CheckoutVouchersUseCase checkoutVouchersUseCase = new CheckoutVouchersUseCase(checkoutVouchersRepository);
            // Unchecked cast to T; it holds only while this provider is used as a
            // Provider<VoucherListBottomSheetViewModel>.
            return (T) new VoucherListBottomSheetViewModel(dispatcher, checkoutVouchersUseCase);
        }
    }
}
