package app.di;

import appcontext.ContextUtils;
import background.BackgroundEntryPoint;
import bootstrap.ConfigurationEntryPoint;
import bootstrap.InitializerEntryPoint;
import com.mobile.newFramework.utils.prefs.CustomerSessionDataStoreFactoryEntryPoint;
import components.ComponentMarker;
import components.InjectionEntryPoint;
import di.providers.CoroutineEntryPoint;
import di.providers.ScopeEntryPoint;
import features.FeatureEntryPoint;
import lifecycleentry.LifecycleEntryPoint;
import moduleentry.ModuleEntryPoint;
import startup.StartupEntryPoint;

/**
 * Collects every application-scope injector and entry point so one component object satisfies them
 * all. Each added interface adds methods a concrete subclass must implement.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
        StartupEntryPoint,
        InitializerEntryPoint,
        ConfigurationEntryPoint,
        CoroutineEntryPoint,
        ScopeEntryPoint,
        FeatureEntryPoint,
        BackgroundEntryPoint,
        ModuleEntryPoint,
        InjectionEntryPoint,
        CustomerSessionDataStoreFactoryEntryPoint,
        LifecycleEntryPoint,
        ContextUtils.ApplicationEntry,
        dagger.hilt.android.internal.managers.c_2.a_2,
        ComponentMarker {
}
