/*
 * Builds PendingReviewsViewModel by hand from AppComponent dependencies through a provider created
 * in the constructor. Each get() constructs a new ratings repository, a last-viewed repository and
 * a product-validation repository, then combines the last two into FetchLastViewedUseCase. Every
 * AppComponent value is checked with Preconditions.checkNotNullFromComponent, which throws
 * NullPointerException on null, and nothing built here is cached between calls.
 */
package ratings.di;

import dagger.internal.Preconditions;

import com.mobile.jalrotor.ratingsandreviews.pendingreviews.PendingReviewsViewModel;
import com.mobile.jdomain.repository.ValidateProductsRepository;
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository;
import com.mobile.jdomain.repository.ratingsandreviews.RatingsAndReviewsRepositoryImpl;
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.remote.RatingsAndReviewsRemoteDataSource;
import com.mobile.remote.datasource.remote.products.lastviewed.ValidateProductRemoteDataSource;
import com.mobile.tracking.gtm.AppTracker;

import hexcodec.RepositoryHolder;

import app.db.dao.ConfigCacheTimeDao;
import app.db.dao.ProductDao;
import app.db.dao.RecentlySearchDao;
import app.db.dao.RecentlyViewDao;

import di.AppComponent;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class RatingsAndReviewsComponent {
    public final AppComponent appComponent;
    /**
     * Public and not final; the constructor sets it once to a provider bound to this component.
     */
    public Provider<PendingReviewsViewModel> ratingsProvider;

    public RatingsAndReviewsComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.ratingsProvider = new RatingsAndReviewsProvider<>(this);
    }

    /**
     * Keeps a reference to the component so every get() reads AppComponent at call time.
     */
    public static final class RatingsAndReviewsProvider<T> implements Provider<T> {
        public final RatingsAndReviewsComponent outer;

        public RatingsAndReviewsProvider(RatingsAndReviewsComponent outer) {
            this.outer = outer;
        }

        @Override
        public final T get() {
            // The first dispatcher goes to the view model; a second fetch feeds
            // ValidateProductsRepository.
            CoroutineDispatcher coroutineDispatcher = this.outer.appComponent.getIoDispatcher();
            Preconditions.checkNotNullFromComponent(coroutineDispatcher);
            AigApiInterface apiService = this.outer.appComponent.getApiService();
            Preconditions.checkNotNullFromComponent(apiService);
            RatingsAndReviewsRemoteDataSource ratingsAndReviewsRemoteDataSource = new RatingsAndReviewsRemoteDataSource(apiService);
            RatingsAndReviewsRepositoryImpl ratingsAndReviewsRepositoryImpl = new RatingsAndReviewsRepositoryImpl(ratingsAndReviewsRemoteDataSource);
            // Ratings path: API service to remote data source to repository, wrapped in
            // RepositoryHolder for the view model.
            RepositoryHolder repositoryHolder = new RepositoryHolder(ratingsAndReviewsRepositoryImpl);
            // Local alias of outer; the reads below go through it and the tracker read at the end
            // goes through this.outer, both the same object.
            RatingsAndReviewsComponent ratingsAndReviewsComponent = this.outer;
            // Each getter's result is typed as the DAO it is assigned to; LastViewedRepository
            // takes the three in this order.
            RecentlyViewDao recentlyViewDao = ratingsAndReviewsComponent.appComponent.getPaymentRepository();
            Preconditions.checkNotNullFromComponent(recentlyViewDao);
            ProductDao productDao = ratingsAndReviewsComponent.appComponent.getSessionRepository();
            Preconditions.checkNotNullFromComponent(productDao);
            RecentlySearchDao recentlySearchDao = ratingsAndReviewsComponent.appComponent.getCatalogRepository();
            Preconditions.checkNotNullFromComponent(recentlySearchDao);
            LastViewedRepository lastViewedRepository = new LastViewedRepository(recentlyViewDao, productDao, recentlySearchDao);
            CoroutineDispatcher coroutineDispatcher2 = ratingsAndReviewsComponent.appComponent.getIoDispatcher();
            Preconditions.checkNotNullFromComponent(coroutineDispatcher2);
            // ProductDao is fetched a second time, for ValidateProductsRepository alongside the
            // cache-time DAO.
            ProductDao productDao2 = ratingsAndReviewsComponent.appComponent.getSessionRepository();
            Preconditions.checkNotNullFromComponent(productDao2);
            ConfigCacheTimeDao configCacheTimeDao = ratingsAndReviewsComponent.appComponent.getWishlistRepository();
            Preconditions.checkNotNullFromComponent(configCacheTimeDao);
            AigApiInterface apiService2 = ratingsAndReviewsComponent.appComponent.getApiService();
            Preconditions.checkNotNullFromComponent(apiService2);
            // Two separate ValidateProductRemoteDataSource instances are built: one inside
            // ValidateProductsRepository, one handed straight to FetchLastViewedUseCase, each on
            // its own API service fetch.
            ValidateProductRemoteDataSource validateProductRemoteDataSource = new ValidateProductRemoteDataSource(apiService2);
            ValidateProductsRepository validateProductsRepository = new ValidateProductsRepository(coroutineDispatcher2, productDao2, configCacheTimeDao, validateProductRemoteDataSource);
            AigApiInterface apiService3 = ratingsAndReviewsComponent.appComponent.getApiService();
            Preconditions.checkNotNullFromComponent(apiService3);
            ValidateProductRemoteDataSource validateProductRemoteDataSource2 = new ValidateProductRemoteDataSource(apiService3);
            // Joins the last-viewed history with both validation objects; in this provider, this
            // use case is the only route by which the last-viewed repository reaches the view
            // model.
            FetchLastViewedUseCase fetchLastViewedUseCase = new FetchLastViewedUseCase(lastViewedRepository, validateProductsRepository, validateProductRemoteDataSource2);
            AppTracker appTracker = this.outer.appComponent.getAppTracker();
            Preconditions.checkNotNullFromComponent(appTracker);
            // Unchecked cast: the result is always a PendingReviewsViewModel, so a
            // RatingsAndReviewsProvider typed with another T fails with ClassCastException at the
            // caller.
            return (T) new PendingReviewsViewModel(coroutineDispatcher, repositoryHolder, fetchLastViewedUseCase, appTracker);
        }
    }
}
