/*
 * Builds the dependency graph for OrderSuccessViewModel by hand from objects exposed by
 * AppComponent. The constructor installs a provider whose get() constructs every repository, use
 * case and adapter anew on each call, so two view models never share one of them. Each value taken
 * from AppComponent passes through Preconditions.checkNotNullFromComponent, which throws
 * NullPointerException when the component returns null. createRecommendationsRepository is the one
 * reusable builder, called three times per get().
 */
package ordersuccess.di;

import dagger.internal.Preconditions;

import com.mobile.jcheckout.ordersuccess.OrderSuccessViewModel;
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository;
import com.mobile.jdomain.repository.jcheckout.OrderSuccessRepositoryImpl;
import com.mobile.jdomain.repository.pay.PayRepository;
import com.mobile.jdomain.repository.recommendations.RecommendationsRepository;
import com.mobile.jdomain.repository.sponsoredcontent.SponsoredProductsRepository;
import com.mobile.jdomain.usecases.jcheckout.OrderSuccessUseCase;
import com.mobile.jdomain.usecases.jcheckout.ShowRatingDialogUseCase;
import com.mobile.jdomain.usecases.pay.GetPayWalletUseCase;
import com.mobile.jdomain.usecases.sponsorproducts.TrackSponsorProductsUseCase;
import com.mobile.newFramework.utils.cache.ShoppingCartCache;
import com.mobile.newFramework.utils.prefs.AigDataStore;
import com.mobile.remote.AigApiInterface;
import com.mobile.remote.datasource.local.StoreRatingLocalDataSource;
import com.mobile.remote.datasource.remote.recommendations.RecommendationsRemoteDataSource;
import com.mobile.remote.datasource.remote.sponsoredProducts.SponsoredProductsRemoteDataSource;
import com.mobile.remote.datasource.request.jcheckout.OrderSuccessRemoteDataSource;
import com.mobile.tracking.gtm.AppTracker;

import app.repository.wrappers.RepositoryWrapper;

import app.dao.SponsoredContentDao;

import app.oblanex.AddProductToCartUseCase;

import app.services.ServiceDelegate;

import app.usecases.ActionAdapter;

import domain.calnolor.usecase.RepositoryHolder;
import domain.calnolor.usecase.RepositoryContainer;

import di.AppComponent;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class OrderSuccessComponent {
    public final AppComponent appComponent;
    /**
     * Public and not final, so callers can replace it; the constructor sets it to an
     * OrderSuccessProvider bound to this component.
     */
    public Provider<OrderSuccessViewModel> orderSuccessProvider;

    /**
     * The provider is created eagerly, but nothing is built until its get() runs.
     */
    public OrderSuccessComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.orderSuccessProvider = new OrderSuccessProvider<>(this);
    }

    /**
     * Builds a new RecommendationsRepository per call, pulling the API service twice: once for its
     * remote data source and once passed in directly. Separate calls return separate repositories
     * and data sources.
     */
    public final RecommendationsRepository createRecommendationsRepository() {
        AigApiInterface apiService = this.appComponent.getApiService();
        Preconditions.checkNotNullFromComponent(apiService);
        RecommendationsRemoteDataSource recommendationsRemoteDataSource = new RecommendationsRemoteDataSource(apiService);
        AigApiInterface apiService2 = this.appComponent.getApiService();
        Preconditions.checkNotNullFromComponent(apiService2);
        return new RecommendationsRepository(recommendationsRemoteDataSource, apiService2);
    }

    /**
     * Holds the enclosing component rather than copying its dependencies, so each get() reads
     * AppComponent at call time.
     */
    public static final class OrderSuccessProvider<T> implements Provider<T> {
        public final OrderSuccessComponent outer;

        public OrderSuccessProvider(OrderSuccessComponent outer) {
            this.outer = outer;
        }

        /**
         * All construction runs on the calling thread; a null from any AppComponent getter aborts
         * it partway with NullPointerException, and no view model is returned.
         */
        @Override
        public final T get() {
            // This dispatcher goes straight to the view model; two later fetches feed the
            // sponsored-products tracking and content repository.
            CoroutineDispatcher ioDispatcher = this.outer.appComponent.getIoDispatcher();
            Preconditions.checkNotNullFromComponent(ioDispatcher);
            AigApiInterface apiService = this.outer.appComponent.getApiService();
            Preconditions.checkNotNullFromComponent(apiService);
            // Order-success path: API service to remote data source to repository to
            // OrderSuccessUseCase.
            OrderSuccessRepositoryImpl orderSuccessRepositoryImpl = new OrderSuccessRepositoryImpl(new OrderSuccessRemoteDataSource(apiService));
            OrderSuccessUseCase orderSuccessUseCase = new OrderSuccessUseCase(orderSuccessRepositoryImpl);
            // PayRepository is built empty, and its dataSource field is assigned afterwards.
            // That assignment has to stay before the repository is handed to GetPayWalletUseCase.
            PayRepository payRepository = new PayRepository();
            AigApiInterface payApiService = this.outer.appComponent.getApiService();
            Preconditions.checkNotNullFromComponent(payApiService);
            payRepository.setDataSource(new AddProductToCartUseCase(payApiService));
            GetPayWalletUseCase getPayWalletUseCase = new GetPayWalletUseCase(payRepository);
            AppTracker appTracker = this.outer.appComponent.getAppTracker();
            Preconditions.checkNotNullFromComponent(appTracker);
            ShoppingCartCache shoppingCartCache = this.outer.appComponent.getShoppingCartCache();
            Preconditions.checkNotNullFromComponent(shoppingCartCache);
            // The data store is fetched twice for rating: one backs StoreRatingLocalDataSource
            // inside the wrapper, the other goes to ShowRatingDialogUseCase directly.
            AigDataStore ratingDataStore = this.outer.appComponent.getDataStore();
            Preconditions.checkNotNullFromComponent(ratingDataStore);
            RepositoryWrapper repositoryWrapper = new RepositoryWrapper(new StoreRatingLocalDataSource(ratingDataStore));
            AigDataStore ratingDataStore2 = this.outer.appComponent.getDataStore();
            Preconditions.checkNotNullFromComponent(ratingDataStore2);
            ShowRatingDialogUseCase showRatingDialogUseCase = new ShowRatingDialogUseCase(repositoryWrapper, ratingDataStore2);
            // First of three createRecommendationsRepository calls; RepositoryHolder,
            // RepositoryContainer and ServiceDelegate each receive their own repository instance,
            // not a shared one.
            RecommendationsRepository createRecommendationsRepository = this.outer.createRecommendationsRepository();
            RepositoryHolder repositoryHolder = new RepositoryHolder(createRecommendationsRepository);
            // Held for TrackSponsorProductsUseCase below; SponsoredContentRepository receives its
            // own dispatcher fetch.
            CoroutineDispatcher coroutineDispatcher = this.outer.appComponent.getIoDispatcher();
            Preconditions.checkNotNullFromComponent(coroutineDispatcher);
            AigApiInterface sponsoredApiService = this.outer.appComponent.getApiService();
            Preconditions.checkNotNullFromComponent(sponsoredApiService);
            SponsoredProductsRemoteDataSource sponsoredProductsRemoteDataSource = new SponsoredProductsRemoteDataSource(sponsoredApiService);
            // Sponsored chain: the remote data source plus the DAO-backed content repository form
            // SponsoredProductsRepository, which TrackSponsorProductsUseCase wraps and
            // ActionAdapter hands to the view model.
            SponsoredContentDao sponsoredContentDao = this.outer.appComponent.getLocalRepository();
            Preconditions.checkNotNullFromComponent(sponsoredContentDao);
            CoroutineDispatcher coroutineDispatcher2 = this.outer.appComponent.getIoDispatcher();
            Preconditions.checkNotNullFromComponent(coroutineDispatcher2);
            SponsoredContentRepository sponsoredContentRepository = new SponsoredContentRepository(sponsoredContentDao, coroutineDispatcher2);
            // Two more data-store fetches follow: one for SponsoredProductsRepository, one for the
            // tracking use case.
            AigDataStore aigDataStore = this.outer.appComponent.getDataStore();
            Preconditions.checkNotNullFromComponent(aigDataStore);
            SponsoredProductsRepository sponsoredProductsRepository = new SponsoredProductsRepository(sponsoredProductsRemoteDataSource, sponsoredContentRepository, aigDataStore);
            AigDataStore aigDataStore2 = this.outer.appComponent.getDataStore();
            Preconditions.checkNotNullFromComponent(aigDataStore2);
            TrackSponsorProductsUseCase trackSponsorProductsUseCase = new TrackSponsorProductsUseCase(coroutineDispatcher, sponsoredProductsRepository, aigDataStore2);
            ActionAdapter actionAdapter = new ActionAdapter(trackSponsorProductsUseCase);
            RepositoryContainer repositoryContainer = new RepositoryContainer(this.outer.createRecommendationsRepository());
            ServiceDelegate serviceDelegate = new ServiceDelegate(this.outer.createRecommendationsRepository());
            // Unchecked cast: the result is always an OrderSuccessViewModel, so an
            // OrderSuccessProvider typed with any other T fails with ClassCastException at the
            // caller's assignment.
            return (T) new OrderSuccessViewModel(ioDispatcher, orderSuccessUseCase, getPayWalletUseCase, appTracker, shoppingCartCache, showRatingDialogUseCase, repositoryHolder, actionAdapter, repositoryContainer, serviceDelegate);
        }
    }
}
