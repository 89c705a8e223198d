/*
 * Forwards the two DexListener operations to DexUtils. As a Provider, it hands out a new
 * single-thread executor built with DexThreadFactory on every get().
 */
package app.oblanex;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import data.HttpCacheDataSource;
import dex.DexUtils;
import internal.DexListener;
import internal.Provider;
import util.FragmentTransactionHelper;

public final class DexInstaller implements Provider, DexListener
{
    @Override
    public final boolean replaceDex(ClassLoader classLoader, File file, File file2, boolean enabled)
    {
        return DexUtils.replaceDex(classLoader, file, file2, enabled);
    }

    @Override
    public final void installSecondaryDexes(ClassLoader classLoader, HashSet hashSet)
    {
        DexUtils.installSecondaryDexes(classLoader, hashSet, new FragmentTransactionHelper());
    }

    @Override
    public final Object get()
    {
        // No reference to the executor is kept, so it belongs to the caller, including shutting it
        // down.
        ExecutorService service = Executors.newSingleThreadExecutor(DexThreadFactory.INSTANCE);
        HttpCacheDataSource.requireNonNull(service);
        return service;
    }
}
