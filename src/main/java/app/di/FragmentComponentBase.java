/*
 * Collects the injectors that the fragment-level component must provide, covering cart,
 * cross-sell, product details, delivery, reminder dialog, account, support and pickup station
 * screens, plus Hilt's fragment view model factory entry point.
 */
package app.di;

import accountinjection.AccountFragmentInjector;
import app.callbacks2.CompletionListener;
import app.productdetails.PdvFragmentInjector;
import cartcomponent.CartFragmentInjector;
import crosssell.CrossSellComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import injection.RemindMeDialogFragmentComponent;
import injectors.SelectPickupStationFragmentInjector;
import presentation.JPayDeliveryFragmentComponent;
import support.settings.SupportFragmentInjector;

/**
 * Abstract with no members; FragmentComponentImpl supplies each inject method and the completion
 * callback these interfaces declare.
 */
public abstract class FragmentComponentBase implements
        CompletionListener, CartFragmentInjector,
        CrossSellComponent, PdvFragmentInjector, JPayDeliveryFragmentComponent,
        RemindMeDialogFragmentComponent, AccountFragmentInjector,
        SupportFragmentInjector, SelectPickupStationFragmentInjector,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
