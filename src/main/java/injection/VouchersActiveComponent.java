/*
 * The constructor stores the app component and builds one provider. On every get(), the provider
 * reads the dispatcher, authenticator, API service and tracker from the component, and builds a
 * new vouchers repository, data source and holder. Each value read from the component goes through
 * Dagger's Preconditions.checkNotNullFromComponent before use. A component that returns null
 * therefore fails inside get() rather than inside the view model.
 */
package injection;

import com.mobile.jalrotor.voucher.active.VouchersActiveViewModel;
import com.mobile.jdomain.repository.vouchers.VouchersRepository;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.remote.vouchers.VouchersRemoteDataSource;

import hexcodec.RepositoryHolder;

import com.mobile.authenticator.Authenticator;
import com.mobile.tracking.gtm.AppTracker;

import dagger.internal.Preconditions;
import di.AppComponent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds VouchersActiveViewModel, the active vouchers tab's view model, from values supplied by
 * AppComponent.
 */
public final class VouchersActiveComponent {
    public final AppComponent dependencies;
    public Provider<VouchersActiveViewModel> viewModelProvider;

    public VouchersActiveComponent(AppComponent appComponent) {
        this.dependencies = appComponent;
        // dependencies is assigned first, so the supplier holding this owner finds it set on any
        // later get().
        this.viewModelProvider = new ViewModelSupplier(this);
    }

    /** Every get() builds a new view model over a new vouchers repository. */
    public static final class ViewModelSupplier implements Provider<VouchersActiveViewModel> {

        public final VouchersActiveComponent owner;

        public ViewModelSupplier(VouchersActiveComponent owner) {
            this.owner = owner;
        }

        @Override
        public VouchersActiveViewModel get() {
            CoroutineDispatcher dispatcher = owner.dependencies.getIoDispatcher();
            // Each component value is checked right after it is read and before the next one is
            // fetched, so the first null stops the build.
            Preconditions.checkNotNullFromComponent(dispatcher);
            Authenticator authenticator = owner.dependencies.authenticator();
            Preconditions.checkNotNullFromComponent(authenticator);
            AigApiInterface api = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(api);
            // Only the API service is checked here; the repository chain built over it is new and
            // needs no check.
            RepositoryHolder getActiveVouchersUseCase =
                    new RepositoryHolder(new VouchersRepository(new VouchersRemoteDataSource(api)));
            AppTracker appTracker = owner.dependencies.getAppTracker();
            Preconditions.checkNotNullFromComponent(appTracker);
            return new VouchersActiveViewModel(dispatcher, authenticator, getActiveVouchersUseCase, appTracker);
        }
    }
}
