/*
 * Builds the object graph behind an OrderDetailsViewModel from what an AppComponent supplies. The
 * component keeps the AppComponent and a provider; each call to the provider's get fetches shared
 * dependencies, rejects any null one, and constructs new remote data sources, repositories and use
 * cases before passing them to the view model.
 */
package app.orders.di;

import app.usecases.IncreaseQuantityCartUseCase;

import dagger.internal.Preconditions;

import com.mobile.authenticator.Authenticator;
import com.mobile.jalrotor.order.details.OrderDetailsViewModel;
import com.mobile.jdomain.repository.cart.CartRepositoryImpl;
import com.mobile.jdomain.repository.orders.OrdersRepository;
import com.mobile.jdomain.repository.usersession.UserSessionRepository;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource;
import com.mobile.remote.datasource.remote.forgotpassword.ForgotPasswordRemoteDataSource;
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource;
import com.mobile.remote.datasource.remote.orders.CancelOrderRemoteDataSource;
import com.mobile.remote.datasource.remote.orders.CancellationOrderFormRemoteDataSource;
import com.mobile.remote.datasource.remote.orders.ClosedOrdersRemoteDataSource;
import com.mobile.remote.datasource.remote.orders.OpenOrdersRemoteDataSource;
import com.mobile.remote.datasource.remote.orders.OrderDetailsRemoteDataSource;
import com.mobile.remote.datasource.remote.orders.OrderStatusRemoteDataSource;
import com.mobile.remote.datasource.remote.register.RegisterRemoteDataSource;
import com.mobile.tracking.gtm.AppTracker;

import di.AppComponent;

import hexcodec.GaltetiaAccountNonceUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tracking.TrackingHelper;

public final class OrderDetailsComponent {
    /**
     * Source of every externally supplied dependency; it is read on each get call, not copied at
     * construction.
     */
    public final AppComponent dependencies;
    /**
     * Not final, so it can be replaced after construction; by default it points at an
     * OrderDetailsProvider bound to this component.
     */
    public Provider<OrderDetailsViewModel> viewModelProvider;

    public OrderDetailsComponent(AppComponent appComponent) {
        this.dependencies = appComponent;
        // The provider keeps a reference back to this component so it can reach dependencies when
        // get runs.
        this.viewModelProvider = new OrderDetailsProvider<>(this);
    }

    /**
     * Generic only so it can satisfy Provider<T>; get always builds an OrderDetailsViewModel and
     * casts it to T.
     */
    public static final class OrderDetailsProvider<T> implements Provider<T> {

        public final OrderDetailsComponent owner;

        public OrderDetailsProvider(OrderDetailsComponent owner) {
            this.owner = owner;
        }

        @Override
        public final T get() {
            CoroutineDispatcher dispatcher = owner.dependencies.getIoDispatcher();
            // Dagger's check throws a NullPointerException if the AppComponent returned null, so a
            // missing binding fails here instead of inside the view model.
            Preconditions.checkNotNullFromComponent(dispatcher);
            Authenticator authenticator = owner.dependencies.authenticator();
            Preconditions.checkNotNullFromComponent(authenticator);
            AigApiInterface orderDetailsApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(orderDetailsApi);
            OrderDetailsRemoteDataSource orderDetailsRemoteDataSource = new OrderDetailsRemoteDataSource(orderDetailsApi);
            // getApiService is called once per data source, each result checked separately;
            // whether they are the same instance depends on the AppComponent.
            AigApiInterface openOrdersApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(openOrdersApi);
            OpenOrdersRemoteDataSource openOrdersRemoteDataSource = new OpenOrdersRemoteDataSource(openOrdersApi);
            AigApiInterface closedOrdersApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(closedOrdersApi);
            ClosedOrdersRemoteDataSource closedOrdersRemoteDataSource = new ClosedOrdersRemoteDataSource(closedOrdersApi);
            AigApiInterface orderStatusApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(orderStatusApi);
            OrderStatusRemoteDataSource orderStatusRemoteDataSource = new OrderStatusRemoteDataSource(orderStatusApi);
            AigApiInterface cancelOrderApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(cancelOrderApi);
            CancelOrderRemoteDataSource cancelOrderRemoteDataSource = new CancelOrderRemoteDataSource(cancelOrderApi);
            AigApiInterface cancellationFormApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(cancellationFormApi);
            CancellationOrderFormRemoteDataSource cancellationOrderFormRemoteDataSource = new CancellationOrderFormRemoteDataSource(cancellationFormApi);
            // The six data sources are passed positionally and must stay in the order the
            // OrdersRepository constructor expects.
            OrdersRepository ordersRepository = new OrdersRepository(
                    orderDetailsRemoteDataSource,
                    openOrdersRemoteDataSource,
                    closedOrdersRemoteDataSource,
                    orderStatusRemoteDataSource,
                    cancelOrderRemoteDataSource,
                    cancellationOrderFormRemoteDataSource);
            // This use case wraps the orders repository and fills the view model's third
            // constructor argument.
            IncreaseQuantityCartUseCase fetchOrderDetails = new IncreaseQuantityCartUseCase(ordersRepository);
            AigApiInterface cartApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(cartApi);
            CartRemoteDataSource cartRemoteDataSource = new CartRemoteDataSource(cartApi);
            CartRepositoryImpl cartRepository = new CartRepositoryImpl(cartRemoteDataSource);
            // A second use case of the same type, this time around the cart repository, fills the
            // fourth argument.
            IncreaseQuantityCartUseCase increaseQuantityCartUseCase = new IncreaseQuantityCartUseCase(cartRepository);
            // Unlike the register and login data sources, this one comes ready-made from the
            // AppComponent rather than being built here.
            ForgotPasswordRemoteDataSource forgotPasswordRemoteDataSource = owner.dependencies.getForgotPasswordDataSource();
            Preconditions.checkNotNullFromComponent(forgotPasswordRemoteDataSource);
            AigApiInterface registerApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(registerApi);
            RegisterRemoteDataSource registerRemoteDataSource = new RegisterRemoteDataSource(registerApi);
            AigApiInterface loginApi = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(loginApi);
            LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource(loginApi);
            // Combines forgot-password, register and login data sources in that order for the
            // nonce use case below.
            UserSessionRepository userSessionRepository = new UserSessionRepository(
                    forgotPasswordRemoteDataSource,
                    registerRemoteDataSource,
                    loginRemoteDataSource);
            GaltetiaAccountNonceUseCase accountNonceUseCase = new GaltetiaAccountNonceUseCase(userSessionRepository);
            AppTracker appTracker = owner.dependencies.getAppTracker();
            Preconditions.checkNotNullFromComponent(appTracker);
            // Supplied by the AppComponent's getImageLoader and passed as the view model's last
            // argument.
            TrackingHelper imageLoader = owner.dependencies.getImageLoader();
            Preconditions.checkNotNullFromComponent(imageLoader);
            // Unchecked cast to T; it holds only while this provider is used as a
            // Provider<OrderDetailsViewModel>.
            return (T) new OrderDetailsViewModel(
                    dispatcher,
                    authenticator,
                    fetchOrderDetails,
                    increaseQuantityCartUseCase,
                    accountNonceUseCase,
                    appTracker,
                    imageLoader);
        }
    }
}
