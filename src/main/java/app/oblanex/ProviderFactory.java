/*
 * One Provider class for two products chosen by kind; each product is built fresh from the context
 * on every get().
 */
package app.oblanex;

import android.content.Context;

import internal.Provider;

public final class ProviderFactory implements Provider
{
    public final Provider contextProvider;
    public final int kind;

    public ProviderFactory(ContextProvider contextProvider, int kind)
    {
        this.kind = kind;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get()
    {
        switch (kind)
        {
            case 0:
            {
                Context context = ((ContextProvider) contextProvider).getContext();
                return new PackLocationStore(context);
            }
            // Every kind other than 0 lands here, so kind 1, as used by AssetPackComponent, and
            // any other value all yield a SessionStore.
            default:
            {
                Context context = ((ContextProvider) contextProvider).getContext();
                return new SessionStore(context);
            }
        }
    }
}
