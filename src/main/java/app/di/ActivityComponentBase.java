package app.di;

import app.livechat.LiveChatComponent;
import app.viewmodel2.ShopActivityInjector;
import components.ComponentMarker;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import injection.ActivityInjector;
import lifecycle.ViewModelFactories;
import screens.ScreenInjector;

/**
 * Aggregates the activity-scope injector interfaces. A concrete subclass must implement all of
 * their methods.
 */
public abstract class ActivityComponentBase implements ActivityInjector,
        LiveChatComponent, ShopActivityInjector,
        ScreenInjector,
        ViewModelFactories.ActivityEntry,
        dagger.hilt.android.internal.managers.f.a_2,
        ViewComponentManager.a_2,
        ComponentMarker {
}
