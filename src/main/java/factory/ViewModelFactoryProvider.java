/*
 * Hands out VoucherAuthViewModel instances through a Provider. Its get pulls a dispatcher and an
 * authenticator from the component on every call, so no view model or dependency is cached here.
 */
package factory;

import com.mobile.jaccount.voucher.VoucherAuthViewModel;

import com.mobile.authenticator.Authenticator;

import dagger.internal.Preconditions;
import di.AppComponent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds VoucherAuthViewModel, the vouchers screen's sign-in check, from values supplied by
 * AppComponent.
 */
public final class ViewModelFactoryProvider {
    public final AppComponent dependencies;
    /**
     * Not final, so it can be replaced after construction.
     */
    public Provider<VoucherAuthViewModel> viewModelProvider;

    public ViewModelFactoryProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
        // Passes this so the supplier reads dependencies through its owner on every get.
        this.viewModelProvider = new ViewModelSupplier(this);
    }

    /** Every get() builds a new view model. */
    public static final class ViewModelSupplier implements Provider<VoucherAuthViewModel> {

        public final ViewModelFactoryProvider owner;

        public ViewModelSupplier(ViewModelFactoryProvider owner) {
            this.owner = owner;
        }

        @Override
        public VoucherAuthViewModel get() {
            CoroutineDispatcher dispatcher = owner.dependencies.getIoDispatcher();
            // Throws a NullPointerException when the component returns null, before any view model
            // is built with it.
            Preconditions.checkNotNullFromComponent(dispatcher);
            Authenticator authenticator = owner.dependencies.authenticator();
            Preconditions.checkNotNullFromComponent(authenticator);
            return new VoucherAuthViewModel(dispatcher, authenticator);
        }
    }
}
