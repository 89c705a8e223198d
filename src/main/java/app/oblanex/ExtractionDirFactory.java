/*
 * Builds an AssetPackStorage rooted in the app's external files directory, or in a subdirectory of
 * it when pathProvider yields a name. AssetPackComponent passes the local testing directory
 * provider as pathProvider and the delegate1 placeholder as storeProvider; delegate1 is later
 * bound to the StoreFactory. The time source goes on as a Lazy and is not resolved here.
 */
package app.oblanex;

import android.content.Context;

import java.io.File;

import internal.DelegateFactory;
import internal.Lazy;
import internal.Providers;
import internal.Provider;

public final class ExtractionDirFactory implements Provider
{
    public final Provider pathProvider;

    public final Provider storeProvider;

    public final Provider listenerProvider;

    public final Provider contextProvider;

    public final Provider helperProvider;

    public final Provider timeSourceProvider;

    public final Provider sessionProvider;

    public ExtractionDirFactory(Provider pathProvider, DelegateFactory storeProvider, Provider listenerProvider, ContextProvider contextProvider, Provider helperProvider, Provider timeSourceProvider, Provider sessionProvider)
    {
        this.pathProvider = pathProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get()
    {
        String path = (String) pathProvider.get();
        Object store = storeProvider.get();
        Object listener = listenerProvider.get();
        Context context = ((ContextProvider) contextProvider).getContext();
        Object helper = helperProvider.get();
        Lazy timeSource = Providers.lazy(timeSourceProvider);
        Object session = sessionProvider.get();
        Object defaultDir = AssetPackStorage.DEFAULT_DIR;
        // The store must be a b_2, or the cast throws ClassCastException.
        com.google.android.play.core.assetpacks.b_2 storeValue = (com.google.android.play.core.assetpacks.b_2) store;
        ExtractionState state = (ExtractionState) listener;
        SessionStore sessionStore = (SessionStore) helper;
        ExtractionListener extractionListener = (ExtractionListener) session;
        File file;
        // Example: path "tests" gives the tests directory under the external files directory, and
        // null uses that directory itself. getExternalFilesDir may return null when shared storage
        // is unavailable; that leaves file null, or with a path, a bare relative path.
        if (path != null)
        {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, path);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new AssetPackStorage(file, storeValue, context, sessionStore, timeSource);
    }
}
