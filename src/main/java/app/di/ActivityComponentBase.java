/*
 * Aggregates the interfaces that the activity-level component must satisfy. These cover injectors
 * for activities, live chat, shop and delivery screens, plus the Hilt entry points that supply
 * view model factories and fragment and view component builders.
 */
package app.di;

import app.livechat.LiveChatComponent;
import app.viewmodel2.ShopActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import presentation.JPayDeliveryActivityComponent;
import screens.BaseActivityMVVMInjector;

/**
 * Holds no members of its own. Any concrete subclass must implement every method declared by these
 * interfaces, so adding an interface here adds work there.
 */
public abstract class ActivityComponentBase implements BaseActivityMVVMInjector,
        LiveChatComponent, ShopActivityInjector, JPayDeliveryActivityComponent,
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
}
