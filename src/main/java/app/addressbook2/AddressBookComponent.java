/*
 * Supplies a provider that builds the address form view model from the app-level component's
 * dependencies. Each call to get reads the IO dispatcher, the API service twice and the tracker
 * from the AppComponent. It wraps each API service in its own MyAccountAddressBookRemoteDataSource
 * and AddressBookRepository, and passes one chain through a ServiceDelegate and the other through
 * a RepositoryContainer. Nothing is cached, so every get returns a new view model with new
 * repositories.
 */
package app.addressbook2;

import dagger.internal.Preconditions;

import com.mobile.jalrotor.addressbook.createaddress.MyAccountAddressFormViewModel;
import com.mobile.jdomain.repository.addressbook.AddressBookRepository;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.request.addressbook.MyAccountAddressBookRemoteDataSource;
import com.mobile.tracking.gtm.AppTracker;

import app.services.ServiceDelegate;

import di.AppComponent;

import domain.calnolor.usecase.RepositoryContainer;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddressBookComponent {

    public AddressBookComponent(AppComponent dependencies) {
        this.dependencies = dependencies;
        // The provider keeps this component and reads dependencies only when get runs, so it uses
        // whatever AppComponent was passed here.
        this.createAddressProvider = new CreateAddressProvider<>(this);
    }



    public static final class CreateAddressProvider<T> implements Provider<T> {
        public final AddressBookComponent owner;

        public CreateAddressProvider(AddressBookComponent owner) {
            this.owner = owner;
        }

        @Override
        public final T get() {
            CoroutineDispatcher dispatcher = this.owner.dependencies.getIoDispatcher();
            // Preconditions.checkNotNull throws NullPointerException when a dependency returns
            // null, so get fails at that step instead of building a view model.
            Preconditions.checkNotNull(dispatcher);
            AigApiInterface apiService = this.owner.dependencies.getApiService();
            Preconditions.checkNotNull(apiService);
            ServiceDelegate serviceDelegate = new ServiceDelegate(
                    new AddressBookRepository(
                            new MyAccountAddressBookRemoteDataSource(apiService)));
            AigApiInterface secondApiService = this.owner.dependencies.getApiService();
            Preconditions.checkNotNull(secondApiService);
            RepositoryContainer repositoryContainer = new RepositoryContainer(
                    new AddressBookRepository(
                            new MyAccountAddressBookRemoteDataSource(secondApiService)));
            AppTracker tracker = this.owner.dependencies.getAppTracker();
            Preconditions.checkNotNull(tracker);
            // The cast is unchecked; a caller whose T is neither MyAccountAddressFormViewModel nor
            // one of its supertypes gets a ClassCastException where it uses the result.
            return (T) new MyAccountAddressFormViewModel(
                    dispatcher,
                    serviceDelegate,
                    repositoryContainer,
                    tracker);
        }
    }

    public Provider<MyAccountAddressFormViewModel> createAddressProvider;
    public final AppComponent dependencies;
}
