/*
 * Wires the inactive vouchers view model by hand from an AppComponent. The component keeps that
 * AppComponent and exposes a Provider. The Provider's get() reads the IO dispatcher,
 * authenticator, API service and app tracker from the AppComponent and checks each one. It then
 * passes the API service through VouchersRemoteDataSource, VouchersRepository and
 * RepositoryWrapper before building the view model. No instance is cached anywhere in this class.
 */
package voucherinjection;

import app.repository.wrappers.RepositoryWrapper;

import com.mobile.jalrotor.voucher.inactive.VouchersInactiveViewModel;
import com.mobile.jdomain.repository.vouchers.VouchersRepository;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.remote.vouchers.VouchersRemoteDataSource;

import com.mobile.authenticator.Authenticator;
import com.mobile.tracking.gtm.AppTracker;

import dagger.internal.Preconditions;
import di.AppComponent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds VouchersInactiveViewModel, the inactive vouchers tab's view model, from values supplied
 * by AppComponent.
 */
public final class VouchersInactiveComponent {
    public final AppComponent dependencies;
    public Provider<VouchersInactiveViewModel> viewModelProvider;

    public VouchersInactiveComponent(AppComponent appComponent) {
        this.dependencies = appComponent;
        // Creating the supplier only stores this component; nothing is read from the AppComponent
        // until get() runs.
        this.viewModelProvider = new ViewModelSupplier(this);
    }

    /** Every get() builds a new view model over a new vouchers repository. */
    public static final class ViewModelSupplier implements Provider<VouchersInactiveViewModel> {

        public final VouchersInactiveComponent owner;

        public ViewModelSupplier(VouchersInactiveComponent owner) {
            this.owner = owner;
        }

        @Override
        public VouchersInactiveViewModel get() {
            CoroutineDispatcher dispatcher = owner.dependencies.getIoDispatcher();
            // checkNotNullFromComponent throws NullPointerException when the AppComponent hands
            // back null, so a missing binding fails here rather than inside the view model.
            Preconditions.checkNotNullFromComponent(dispatcher);
            Authenticator authenticator = owner.dependencies.authenticator();
            Preconditions.checkNotNullFromComponent(authenticator);
            AigApiInterface api = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(api);
            // This line needs no check of its own: the chain receives only api, which is already
            // checked, and each constructor is called directly.
            RepositoryWrapper getInactiveVouchersUseCase =
                    new RepositoryWrapper(new VouchersRepository(new VouchersRemoteDataSource(api)));
            AppTracker appTracker = owner.dependencies.getAppTracker();
            Preconditions.checkNotNullFromComponent(appTracker);
            return new VouchersInactiveViewModel(dispatcher, authenticator, getInactiveVouchersUseCase, appTracker);
        }
    }
}
