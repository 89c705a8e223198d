/*
 * Builds the view model component for a scope. The constructor creates four ViewModelProvider2
 * instances with ids 0 to 3, and getHiltViewModelMap exposes them under view model class names.
 * Each get() call then builds a brand new view model together with its data sources, repositories
 * and use cases. Only shared services such as the API interface, authenticator and tracker come
 * from app component providers. Nothing built in get() is cached here, so two calls yield two
 * separate view models.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.mobile.authenticator.Authenticator;
import com.mobile.jdomain.repository.EnvironmentConfigsRepository;
import com.mobile.jdomain.repository.closeaccount.CloseAccountRepository;
import com.mobile.jdomain.repository.cart.CartRepositoryImpl;
import com.mobile.jdomain.repository.livechat.LiveChatRepository;
import com.mobile.jdomain.repository.usersession.UserSessionRepository;
import com.mobile.jdomain.usecases.livechat.FetchLiveChatConfigsUseCase;
import com.mobile.jpaydelivery.JPayDeliveryViewModel;
import com.mobile.livechat.LiveChatViewModel;
import com.mobile.newFramework.utils.prefs.AigDataStore;
import com.mobile.products.variation.VariationViewModel;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.remote.closeaccount.CloseAccountRemoteDataSource;
import com.mobile.remote.datasource.remote.forgotpassword.ForgotPasswordRemoteDataSource;
import com.mobile.remote.datasource.remote.livechat.LiveChatRemoteDataSource;
import com.mobile.remote.datasource.remote.login.LoginRemoteDataSource;
import com.mobile.remote.datasource.remote.register.RegisterRemoteDataSource;
import com.mobile.shop.account.AccountViewModel;
import com.mobile.tracking.gtm.AppTracker;

import di.providers.DispatcherProvider;
import domain.calnolor.usecase.RepositoryHolder;
import hexcodec.GaltetiaAccountNonceUseCase;
import hexcodec.DeleteAccountDeletedCallbackUseCase;
import app.usecases.DecreaseQuantityCartUseCase;
import app.usecases.IncreaseQuantityCartUseCase;
import dagger.internal.MapBuilder;
import javax.inject.Provider;
import tracking.TrackingHelper;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The view model map is the only thing this component supplies to Hilt's factory.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final AppComponent appComponent;
    /**
     * The four provider fields are declared with the raw ViewModelProvider2 type; each holds the
     * id that selects its branch in get().
     */
    public ViewModelProvider2 accountViewModelProvider;
    public ViewModelProvider2 payDeliveryViewModelProvider;
    public ViewModelProvider2 liveChatViewModelProvider;
    public ViewModelProvider2 variationViewModelProvider;

    public ViewModelComponentImpl(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent) {
        this.appComponent = appComponent;
        // The ids match get(): 0 is AccountViewModel, 1 is JPayDeliveryViewModel, 2 is
        // LiveChatViewModel and 3 is VariationViewModel. Renumbering one side alone builds the
        // wrong class.
        this.accountViewModelProvider = new ViewModelProvider2<>(appComponent, this, 0);
        this.payDeliveryViewModelProvider = new ViewModelProvider2<>(appComponent, this, 1);
        this.liveChatViewModelProvider = new ViewModelProvider2<>(appComponent, this, 2);
        this.variationViewModelProvider = new ViewModelProvider2<>(appComponent, this, 3);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on every call. Keys are spelled-out class names, so moving or
        // renaming a view model class does not update them. The strings must be changed by hand.
        // Callers get a read-only map and cannot add or remove entries.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4)
                .put("com.mobile.shop.account.AccountViewModel", (Provider) this.accountViewModelProvider)
                .put("com.mobile.jpaydelivery.JPayDeliveryViewModel", (Provider) this.payDeliveryViewModelProvider)
                .put("com.mobile.livechat.LiveChatViewModel", (Provider) this.liveChatViewModelProvider)
                .put("com.mobile.products.variation.VariationViewModel", (Provider) this.variationViewModelProvider)
                .build();
    }

    /**
     * Dispatches on providerId in get(). Because of this, one class serves every view model type,
     * and the unchecked (T) casts depend on each instance being stored under the matching map key.
     */
    public static final class ViewModelProvider2<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelComponentImpl viewModelComponent;
        public final int providerId;

        public ViewModelProvider2(
                AppComponent appComponent,
                ViewModelComponentImpl viewModelComponent, int providerId) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.providerId = providerId;
        }

        /**
         * The nested ifs test ids 0, 1, 2 and 3 in turn. For example, an id of 2 fails the first
         * two tests and lands in the live chat branch.
         */
        @Override
        public T get() {
            if (providerId != 0) {
                if (providerId != 1) {
                    if (providerId != 2) {
                        // Any id outside 0 to 3 throws an AssertionError carrying that id; the
                        // constructor above only creates ids 0 to 3.
                        if (providerId != 3) {
                            int providerId = this.providerId;
                            throw new AssertionError(providerId);
                        } else {
                            CoroutineDispatcher dispatcher = DispatcherProvider.io();
                            // Each cart use case gets its own CartRepositoryImpl from a separate
                            // createCartRepository call, so the decrease and increase actions do
                            // not share a repository instance.
                            CartRepositoryImpl cartRepositoryImpl =
                                    AppComponent.createCartRepository(viewModelComponent.appComponent);
                            DecreaseQuantityCartUseCase action =
                                    new DecreaseQuantityCartUseCase(cartRepositoryImpl);
                            cartRepositoryImpl =
                                    AppComponent.createCartRepository(viewModelComponent.appComponent);
                            IncreaseQuantityCartUseCase useCase = new IncreaseQuantityCartUseCase(
                                            cartRepositoryImpl);
                            AppTracker appTracker = appComponent.appTrackerProvider.get();
                            return (T) new VariationViewModel(dispatcher, action, useCase, appTracker);
                        }
                    } else {
                        // The live chat config use case reads from an environment configs
                        // repository that is built anew for this view model.
                        EnvironmentConfigsRepository environment =
                                AppComponent.createEnvironmentConfigsRepository(viewModelComponent.appComponent);
                        FetchLiveChatConfigsUseCase fetch =
                                new FetchLiveChatConfigsUseCase(environment);
                        Authenticator authenticator = appComponent.authenticatorProvider.get();
                        AigApiInterface aigApi = viewModelComponent.appComponent.aigApiInterfaceProvider.get();
                        LiveChatRemoteDataSource liveChat = new LiveChatRemoteDataSource(aigApi);
                        // The remote data source, repository and RepositoryHolder form a chain in
                        // which each wraps the one before.
                        LiveChatRepository liveChatRepository =
                                new LiveChatRepository(
                                        liveChat
                                );
                        RepositoryHolder repositoryHolder =
                                new RepositoryHolder(
                                        liveChatRepository
                                );
                        AigDataStore prefs = appComponent.aigDataStoreProvider.get();
                        CoroutineDispatcher dispatcher = DispatcherProvider.io();
                        return (T) new LiveChatViewModel(fetch, authenticator, repositoryHolder, prefs, dispatcher);
                    }
                } else {
                    // The user session repository needs three remote data sources: forgot-password
                    // from a factory method, and register and login each built over the API
                    // interface.
                    ForgotPasswordRemoteDataSource forgotPasswordRemoteDataSource =
                            viewModelComponent.appComponent.createForgotPasswordRemoteDataSource();
                    AigApiInterface aigApi = viewModelComponent.appComponent.aigApiInterfaceProvider.get();
                    RegisterRemoteDataSource registerRemoteDataSource = new RegisterRemoteDataSource(aigApi);
                    // The API interface is fetched again for the login source; whether it is the
                    // same instance depends on that provider.
                    aigApi = viewModelComponent.appComponent.aigApiInterfaceProvider.get();
                    LoginRemoteDataSource loginRemoteDataSource = new LoginRemoteDataSource(aigApi);
                    UserSessionRepository repository = new UserSessionRepository(
                            forgotPasswordRemoteDataSource,
                            registerRemoteDataSource,
                            loginRemoteDataSource
                    );
                    GaltetiaAccountNonceUseCase hex = new GaltetiaAccountNonceUseCase(repository);
                    CoroutineDispatcher dispatcher = DispatcherProvider.io();
                    return (T) new JPayDeliveryViewModel(hex, dispatcher);
                }
            } else {
                // This local named appComponent is the IO dispatcher and shadows the field, which
                // is why the lines below write this.appComponent to reach the real component.
                CoroutineDispatcher appComponent = DispatcherProvider.io();
                ViewModelComponentImpl viewModelComponent = this.viewModelComponent;
                // viewModelComponent.appComponent and this.appComponent are the same object, both
                // passed in by the constructor.
                AigApiInterface aigApi = viewModelComponent.appComponent.aigApiInterfaceProvider.get();
                CloseAccountRemoteDataSource remoteDataSource = new CloseAccountRemoteDataSource(aigApi);
                CloseAccountRepository repository = new CloseAccountRepository(remoteDataSource);
                DeleteAccountDeletedCallbackUseCase hex = new DeleteAccountDeletedCallbackUseCase(repository);
                Authenticator authenticator = this.appComponent.authenticatorProvider.get();
                TrackingHelper helper = this.appComponent.dataProviderProvider.get();
                // The shadowing dispatcher is the first constructor argument, followed by the
                // delete-account use case, authenticator and tracking helper.
                return (T) new AccountViewModel(appComponent, hex, authenticator, helper);
            }
        }
    }
}
