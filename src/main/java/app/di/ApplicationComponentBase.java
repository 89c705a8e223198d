/*
 * Gathers every application-level interface into one abstract type. This includes the application
 * injector, API, data store, language, country, session, shop and currency providers, and Hilt's
 * retained-component builder entry point.
 */
package app.di;

import app.languages.LanguagesRepositoryProvider;
import app.prefs.AigDataStoreProvider;
import app.prefs.AirshipDataStoreProvider;
import com.mobile.newFramework.utils.prefs.CustomerSessionDataStoreFactoryEntryPoint;
import components.ComponentProvider;
import country.TalleVikProvider;
import currency.CurrencyInfoProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import di.providers.CustomerSessionProvider;
import di.providers.ShopProvider;

/**
 * Declares nothing itself, so a concrete subclass must implement the methods of all these
 * interfaces. Removing one also removes what callers reach through it.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
        di.AppComponent,
        network.ApiClient.ApiEntryPoint,
        ComponentProvider,
        CustomerSessionDataStoreFactoryEntryPoint,
        AigDataStoreProvider,
        AirshipDataStoreProvider,
        LanguagesRepositoryProvider,
        TalleVikProvider,
        CustomerSessionProvider,
        ShopProvider,
        CurrencyInfoProvider,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {
}
