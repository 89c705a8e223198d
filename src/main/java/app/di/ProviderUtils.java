package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ProviderUtils {
    /**
     * providerId selects the binding inside SwitchingProvider. The provider is cached, so each binding is
     * built once per component (one Room database, one HTTP client).
     */
    public static <T> Provider<T> providerOf(AppComponent component, int providerId) {
        return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(component, providerId));
    }
}
