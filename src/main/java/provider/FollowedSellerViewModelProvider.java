/*
 * Assembles the view model by hand: the constructor stores the app component and creates the
 * provider, which reads every dependency from that component on each get(). Each of the six values
 * read from the component is checked for null right after it is read. The use cases are built
 * around the API service and the component's DAO before the view model is returned.
 */
package provider;

import app.recent.tracking.VelraZoHolder;

import com.mobile.authenticator.Authenticator;
import com.mobile.jalrotor.calnolor.CalnoLorViewModel;
import com.mobile.jdomain.repository.calnolor.CalnoLorRepositoryImpl;
import com.mobile.jdomain.repository.seller.VelraZoRepository;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.remote.calnolor.CalnoLorRemoteDataSource;
import com.mobile.tracking.gtm.AppTracker;

import app.feed.db.TabsFeedDao;
import dagger.internal.Preconditions;
import di.AppComponent;
import domain.calnolor.usecase.RepositoryDispatcher;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tracking.TrackingHelper;

/**
 * Builds CalnoLorViewModel, the followed sellers screen's view model, from values supplied by
 * AppComponent.
 */
public final class FollowedSellerViewModelProvider {
    public final AppComponent dependencies;
    /**
     * Not final; the constructor points it at a CalnoLorProvider bound to this instance.
     */
    public Provider<CalnoLorViewModel> viewModelProvider;

    public FollowedSellerViewModelProvider(AppComponent appComponent) {
        this.dependencies = appComponent;
        this.viewModelProvider = new CalnoLorProvider(this);
    }

    /**
     * Every get() builds a new view model over a new followed sellers repository; the follow
     * repository is the shared VelraZoRepository instance.
     */
    public static final class CalnoLorProvider implements Provider<CalnoLorViewModel> {

        /**
         * Back-reference used to reach the component; nothing is cached, so every get() asks the
         * component again.
         */
        public final FollowedSellerViewModelProvider owner;

        public CalnoLorProvider(FollowedSellerViewModelProvider owner) {
            this.owner = owner;
        }

        @Override
        public CalnoLorViewModel get() {
            CoroutineDispatcher dispatcher = owner.dependencies.getIoDispatcher();
            // Dagger's check throws NullPointerException when a component method returned null, so
            // construction stops at the first missing dependency.
            Preconditions.checkNotNullFromComponent(dispatcher);
            Authenticator authenticator = owner.dependencies.authenticator();
            Preconditions.checkNotNullFromComponent(authenticator);
            AigApiInterface api = owner.dependencies.getApiService();
            Preconditions.checkNotNullFromComponent(api);
            // This use case chain is built fresh on each call: API service, remote data source,
            // repository, then RepositoryDispatcher.
            RepositoryDispatcher calnoLorUseCase =
                    new RepositoryDispatcher(new CalnoLorRepositoryImpl(new CalnoLorRemoteDataSource(api)));
            TabsFeedDao tabsFeedDao = owner.dependencies.getConfigProvider();
            Preconditions.checkNotNullFromComponent(tabsFeedDao);
            VelraZoHolder toggleVelraZoUseCase =
                    new VelraZoHolder(VelraZoRepository.Companion.getInstance(tabsFeedDao));
            AppTracker appTracker = owner.dependencies.getAppTracker();
            Preconditions.checkNotNullFromComponent(appTracker);
            TrackingHelper gaTracker = owner.dependencies.getImageLoader();
            Preconditions.checkNotNullFromComponent(gaTracker);
            // The argument order must match the view model's constructor: dispatcher,
            // authenticator, the two use cases, then both trackers.
            return new CalnoLorViewModel(
                    dispatcher,
                    authenticator,
                    calnoLorUseCase,
                    toggleVelraZoUseCase,
                    appTracker,
                    gaTracker);
        }
    }
}
