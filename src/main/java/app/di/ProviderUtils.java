package app.di;

import caching.CachedProvider;
import inject.InstanceProvider;
import jsonmap.JsonMapHolder;

public final class ProviderUtils {
    /**
     * Leaves the builder extended and returns its whole contents, not just the appended part. For
     * example, "a" plus a formatted "b" returns "ab".
     */
    public static String appendFormatted(JsonMapHolder holder, String key, StringBuilder builder)  {
        builder.append(holder.format(key));
        return builder.toString();
    }

    /**
     * x selects the binding inside SwitchingProvider, and the result is returned as a raw
     * InstanceProvider.
     */
    public static InstanceProvider providerOf(AppComponent c,int x) {
        return  CachedProvider.wrap(new AppComponent.SwitchingProvider<>(c,x));
    }
}
