/*
 * Provider that builds a g_2 on each get() from a resolved state, two Lazy-wrapped delegates and
 * two more resolved objects. AssetPackComponent passes its two DelegateFactory placeholders as
 * completionProvider and sessionProvider, and this method never calls get() on them. Each resolved
 * value is cast to the type g_2 expects, so a mismatch throws ClassCastException.
 */
package app.oblanex;

import internal.DelegateFactory;
import internal.Lazy;
import internal.Provider;
import internal.Providers;

public final class ServiceFactory implements Provider
{
    public final Provider stateProvider;

    public final Provider completionProvider;

    public final Provider sessionProvider;

    public final Provider listenerProvider;

    public final Provider storeProvider;

    public ServiceFactory(Provider stateProvider, DelegateFactory completionProvider, DelegateFactory sessionProvider, Provider listenerProvider, Provider storeProvider)
    {
        this.stateProvider = stateProvider;
        this.completionProvider = completionProvider;
        this.sessionProvider = sessionProvider;
        this.listenerProvider = listenerProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get()
    {
        Object state = stateProvider.get();
        Lazy completionLazy = Providers.lazy(completionProvider);
        Lazy sessionLazy = Providers.lazy(sessionProvider);
        Object listener = listenerProvider.get();
        Object store = storeProvider.get();
        return new com.google.android.play.core.assetpacks.g_2((com.google.android.play.core.assetpacks.c_2) state, completionLazy, sessionLazy, (ExtractionState) listener, (ExtractionListener) store);
    }
}
