/*
 * Supplies the AppModule's context, reading it afresh on every call and passing it through
 * HttpCacheDataSource.requireNonNull before returning it.
 */
package app.oblanex;

import android.content.Context;

import data.HttpCacheDataSource;
import internal.Provider;

public final class ContextProvider implements Provider
{
    public final AppModule moduleProvider;

    public ContextProvider(AppModule moduleProvider)
    {
        this.moduleProvider = moduleProvider;
    }

    /**
     * Typed twin of get(); other factories cast to ContextProvider and call this so they need no
     * cast on the result.
     */
    public final Context getContext()
    {
        Context context = moduleProvider.context;
        HttpCacheDataSource.requireNonNull(context);
        return context;
    }

    @Override
    public final Object get()
    {
        Context context = moduleProvider.context;
        HttpCacheDataSource.requireNonNull(context);
        return context;
    }
}
