/*
 * Provider that, on each get(), resolves eight collaborators plus a lazily wrapped completion
 * delegate and passes them to a new h_2 in constructor order. AssetPackComponent supplies its
 * delegate placeholder as completionProvider, so that value goes over as a Lazy, and get() is not
 * called on it here. Each resolved value is cast to the type the h_2 constructor expects, so a
 * provider that yields another type fails with ClassCastException at this point.
 */
package app.oblanex;

import internal.DelegateFactory;
import internal.Lazy;
import internal.Provider;
import internal.Providers;

public final class ChunkTaskFactory implements Provider
{
    public final Provider baseProvider;
    public final Provider completionProvider;
    public final Provider sessionTaskProvider;
    public final Provider chunkTaskProvider;
    public final Provider pendingTaskProvider;
    public final Provider cancelTaskProvider;
    public final Provider keepAliveTaskProvider;
    public final Provider notifyTaskProvider;
    public final Provider chunkCallbackProvider;

    /**
     * completionProvider is typed DelegateFactory because it receives a placeholder whose target
     * is set only after this factory is built.
     */
    public ChunkTaskFactory(Provider baseProvider, DelegateFactory completionProvider, Provider sessionTaskProvider, Provider chunkTaskProvider, Provider pendingTaskProvider, Provider cancelTaskProvider, Provider keepAliveTaskProvider, Provider notifyTaskProvider, Provider chunkCallbackProvider)
    {
        this.baseProvider = baseProvider;
        this.completionProvider = completionProvider;
        this.sessionTaskProvider = sessionTaskProvider;
        this.chunkTaskProvider = chunkTaskProvider;
        this.pendingTaskProvider = pendingTaskProvider;
        this.cancelTaskProvider = cancelTaskProvider;
        this.keepAliveTaskProvider = keepAliveTaskProvider;
        this.notifyTaskProvider = notifyTaskProvider;
        this.chunkCallbackProvider = chunkCallbackProvider;
    }

    @Override
    public final Object get()
    {
        Object base = baseProvider.get();
        Lazy completion = Providers.lazy(completionProvider);
        Object sessionTask = sessionTaskProvider.get();
        Object chunkTask = chunkTaskProvider.get();
        Object pendingTask = pendingTaskProvider.get();
        Object cancelTask = cancelTaskProvider.get();
        Object keepAliveTask = keepAliveTaskProvider.get();
        Object notifyTask = notifyTaskProvider.get();
        Object chunkCallback = chunkCallbackProvider.get();
        // The argument order must match the h_2 constructor: base, the completion Lazy, then the
        // seven task and callback objects.
        return new com.google.android.play.core.assetpacks.h_2((com.google.android.play.core.assetpacks.j_2) base, completion,
                (com.google.android.play.core.assetpacks.g_2) sessionTask, (com.google.android.play.core.assetpacks.r_2) chunkTask,
                (com.google.android.play.core.assetpacks.l_2) pendingTask, (com.google.android.play.core.assetpacks.m_2) cancelTask,
                (com.google.android.play.core.assetpacks.n_2) keepAliveTask, (com.google.android.play.core.assetpacks.o_2) notifyTask,
                (com.google.android.play.core.assetpacks.k_2) chunkCallback);
    }
}
