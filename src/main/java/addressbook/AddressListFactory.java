/*
 * Builds a fresh MyAccountAddressListViewModel each time its provider is asked, with every
 * dependency taken from the AppComponent it was given. The constructor stores the component and
 * then installs a ViewModelSupplier that keeps a reference back to the factory. On each get the
 * supplier reads the IO dispatcher, authenticator and tracker from the component and checks that
 * none is null. It also calls createAddressBookRepository three times, once each for
 * AccountNonceUseCase, RepositoryHolder and RepositoryDispatcher. Nothing is cached, so every view
 * model gets its own objects.
 */
package addressbook;


import com.mobile.authenticator.Authenticator;
import com.mobile.jalrotor.addressbook.addresslist.MyAccountAddressListViewModel;
import com.mobile.jdomain.repository.addressbook.AddressBookRepository;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.request.addressbook.MyAccountAddressBookRemoteDataSource;
import com.mobile.tracking.gtm.AppTracker;

import domain.calnolor.usecase.RepositoryDispatcher;
import domain.calnolor.usecase.RepositoryHolder;

import di.AppComponent;

import hexcodec.AccountNonceUseCase;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AddressListFactory {
    /**
     * Every dependency comes from this field. Both get and createAddressBookRepository dereference
     * it, so it must not be null.
     */
    public final AppComponent component;
    public Provider<MyAccountAddressListViewModel> viewModelProvider;

    /**
     * Holds no state besides the factory, so each get call builds a complete new object graph.
     */
    public static final class ViewModelSupplier<T> implements Provider<T> {
        public final AddressListFactory factory;

        public ViewModelSupplier(AddressListFactory factory) {
            this.factory = factory;
        }

        @Override
        public final T get() {
            CoroutineDispatcher dispatcher = this.factory.component.getIoDispatcher();
            // Dagger's Preconditions throws NullPointerException here if the component returned
            // null, before any other object is built.
            Preconditions.checkNotNullFromComponent(dispatcher);
            AddressBookRepository addressBookRepository = this.factory.createAddressBookRepository();
            AccountNonceUseCase nonceUseCase = new AccountNonceUseCase(addressBookRepository);

            // Each call builds a new data source and repository, so the three use cases never
            // share one instance.
            AddressBookRepository addressBookRepository1 = this.factory.createAddressBookRepository();
            RepositoryHolder repositoryHolder = new RepositoryHolder(addressBookRepository1);

            AddressBookRepository addressBookRepository2 = this.factory.createAddressBookRepository();
            RepositoryDispatcher repositoryDispatcher = new RepositoryDispatcher(addressBookRepository2);

            Authenticator authenticator = this.factory.component.authenticator();
            Preconditions.checkNotNullFromComponent(authenticator);

            AppTracker appTracker = this.factory.component.getAppTracker();
            Preconditions.checkNotNullFromComponent(appTracker);

            // The cast is unchecked, so this supplier gives correct results only where T is
            // MyAccountAddressListViewModel.
            return (T) new MyAccountAddressListViewModel(dispatcher, nonceUseCase, repositoryHolder, repositoryDispatcher, authenticator, appTracker);
        }
    }

    public AddressListFactory(AppComponent component) {
        this.component = component;
        // The component is assigned before the supplier exists, and the supplier reads it only
        // later, inside get.
        this.viewModelProvider = new ViewModelSupplier<>(this);
    }

    public final AddressBookRepository createAddressBookRepository() {
        // A null API service fails in the check below, before a data source wraps it.
        AigApiInterface apiService = this.component.getApiService();
        Preconditions.checkNotNullFromComponent(apiService);
        MyAccountAddressBookRemoteDataSource remoteDataSource = new MyAccountAddressBookRemoteDataSource(apiService);
        return new AddressBookRepository(remoteDataSource);
    }
}
