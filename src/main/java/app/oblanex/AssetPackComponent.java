/*
 * Wires the asset pack object graph once, in the constructor, from the AppModule's context, and
 * exposes only the last product as managerProvider. Each factory is wrapped by Providers.provider
 * and given the providers it needs, so the construction order follows the dependencies. Two
 * DelegateFactory placeholders stand in for providers that do not exist yet, which breaks
 * dependency cycles. Each placeholder is filled once, after every factory that captures it has
 * been built.
 */
package app.oblanex;

import extraction.ExtractionCoordinator;
import internal.DelegateFactory;
import internal.Provider;
import internal.Providers;
import network.CookieStore;
import providers.DefaultProviders;
import providers.SingletonProvider;
import app.services.ServiceDelegate;
import app.cookies.StartupTask;

public final class AssetPackComponent
{
    /**
     * Provider for the CheckoutSummaryBinding built at the end of the constructor; no other
     * provider leaves this component.
     */
    public final Provider managerProvider;

    public AssetPackComponent(AppModule module)
    {
        ContextProvider contextProvider = new ContextProvider(module);
        // ProviderFactory kind 1 yields a SessionStore; kind 0, used near the end, yields a
        // PackLocationStore.
        Provider provider1 = Providers.provider(new ProviderFactory(contextProvider, 1));
        Provider provider2 = Providers.provider(new FileDigestsProvider(contextProvider, provider1, 0));
        Provider provider3 = Providers.provider(DefaultProviders.clock);
        Provider provider4 = Providers.provider(DefaultProviders.dispatcher);
        Provider provider5 = Providers.provider(new ExtractionListenerFactory(provider2, provider1, provider4));
        Provider provider6 = Providers.provider(new ContextStateFactory(contextProvider, provider3, provider5));
        // Yields the local_testing_dir meta-data string or null, which ExtractionDirFactory uses
        // to choose the storage directory.
        Provider provider7 = Providers.provider(new LocalTestingDirProvider(contextProvider));
        DelegateFactory delegate = new DelegateFactory();
        Provider provider8 = Providers.provider(SingletonProvider.instance);
        Provider provider9 = Providers.provider(new RecentlyViewClearStatement(provider2, delegate, provider3, provider8));
        DelegateFactory delegate1 = new DelegateFactory();
        Provider provider10;
        DelegateFactory delegate3;
        // The assignments inside the argument list only create aliases: provider10 is provider2
        // and delegate3 is delegate, and both names are reused below.
        Provider provider11 = Providers.provider(new ServiceFactory(provider10 = provider2, delegate3 = delegate, delegate1, provider3, provider5));
        Provider provider12 = Providers.provider(new ChunkTaskProvider(provider2));
        Provider provider13 = Providers.provider(new AddProductToCartUseCase(provider2));
        Provider provider14;
        // provider14 is only another name for provider3.
        Provider provider15 = Providers.provider(new CancelTaskFactory(provider10, delegate3, provider9, provider8, provider14 = provider3, provider4, provider5));
        Provider provider16 = Providers.provider(new KeepAliveTaskFactory(provider2, delegate));
        Provider provider17 = Providers.provider(new NotifyTaskFactory(provider10, delegate3, provider9, provider8, provider14));
        Provider provider18 = Providers.provider(new ClosedOrdersUseCase(delegate));
        Provider provider19;
        // provider19 is only another name for provider9.
        Provider provider20 = Providers.provider(new ExcludedSkusCallable(provider19 = provider9, provider2, provider18, provider4));
        Provider provider21 = Providers.provider(new ChunkTaskFactory(provider19, delegate, provider11, provider12, provider13, provider15, provider16, provider17, provider20));
        Provider provider22 = Providers.provider(StartupTask.instance);
        Provider provider23 = Providers.provider(CookieStore.provider);
        Provider provider24 = Providers.provider(new StoreFactory(contextProvider, provider19, provider21, delegate, provider3, provider22, provider8, provider23, provider5));
        // delegate1 must still be empty here. Its target provider24 needs delegate, and delegate's
        // own target reaches back through delegate1, so this placeholder is what closes the loop.
        if (delegate1.provider != null)
        {
            throw new IllegalStateException();
        }
        delegate1.provider = provider24;
        Provider provider25 = Providers.provider(new ExtractionDirFactory(provider7, delegate1, provider3, contextProvider, provider1, provider8, provider5));
        Provider provider26 = Providers.provider(new ExtractionCoordinator(contextProvider, provider6, provider25));
        // Setting delegate closes the cycle: provider26 uses provider25, provider25 uses delegate1
        // (now provider24), and provider24 uses delegate. Assigning either placeholder a second
        // time throws IllegalStateException.
        if (delegate.provider != null) {
            throw new IllegalStateException();
        }
        delegate.provider = provider26;
        Provider provider27 = Providers.provider(new ServiceDelegate(contextProvider));
        Provider provider28 = Providers.provider(new ServiceControllerFactory(provider2, delegate, delegate1, provider27, provider19, provider3, provider22, provider8, provider4, provider5));
        Providers.provider(new FileDigestsProvider(provider28, contextProvider, 1));
        Provider provider30 = Providers.provider(new ProviderFactory(contextProvider, 0));
        managerProvider = Providers.provider(new CheckoutSummaryBinding(contextProvider, provider2, provider28, provider30));
    }
}
