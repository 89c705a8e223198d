/*
 * Holds an AppComponent and a Provider that builds a new ExternalPaymentViewModel from the
 * component's AppTracker on each get call. The tracker is read through the module only when get
 * runs, so the component must be able to supply one at that point.
 */
package app.checkout.di;

import dagger.internal.Preconditions;

import com.mobile.jcheckout.externalPayment.ExternalPaymentViewModel;
import com.mobile.tracking.gtm.AppTracker;

import di.AppComponent;

import javax.inject.Provider;

/**
 * Supplies {@link ExternalPaymentViewModel} instances built with the component's tracker.
 */
public final class PaymentModule {

    public final AppComponent appComponent;
    public Provider<ExternalPaymentViewModel> paymentViewModelProvider;

    public PaymentModule(AppComponent appComponent) {
        this.appComponent = appComponent;
        paymentViewModelProvider = new PaymentViewModelProvider<>(this);
    }

    public static final class PaymentViewModelProvider<T> implements Provider<T> {

        public final PaymentModule module;

        public PaymentViewModelProvider(PaymentModule module) {
            this.module = module;
        }

        @Override
        public final T get() {
            AppTracker tracker = module.appComponent.getAppTracker();
            // A null tracker throws NullPointerException here before any view model is built.
            Preconditions.checkNotNull(tracker);
            return (T) new ExternalPaymentViewModel(tracker);
        }
    }
}
