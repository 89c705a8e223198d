/*
 * Fills a fragment's fields for one fragment scope. Most values come from providers on the app
 * component. The view model factory and the account view model are taken from the enclosing
 * activity component instead, which ties this component to the activity it was built under.
 */
package app.di;

import com.mobile.cartmodule.shoppingcart.CartFragment;
import com.mobile.products.cart.crosssell.CrossSellDialogFragment;
import com.mobile.products.details.PdvFragment;
import com.mobile.shop.account.AccountFragment;
import com.mobile.shop.support.SupportFragment;
import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import livechat.LiveChatLauncher;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public FragmentComponentImpl(
            AppComponent appComponent,
            ActivityRetainedComponentImpl retainedComponent,
            ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Delegates to the activity component, so fragments reuse the activity's view model factory
     * rather than building one here.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * A new LiveChatLauncher wraps the shop selector on every injection, so each fragment instance
     * gets its own launcher.
     */
    @Override
    public void injectSupportFragment(SupportFragment fragment) {
        appComponent.shopSelectorProvider.get();
        fragment.liveChatSelector = new LiveChatLauncher(appComponent.shopSelectorProvider.get());
        fragment.authenticator = appComponent.authenticatorProvider.get();
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectSelectRalreTixFragment(SelectRalreTixFragment fragment) {
        fragment.currencyFormatter = appComponent.currencyFormatterProvider.get();
    }

    @Override
    public void injectCrossSellDialogFragment(CrossSellDialogFragment fragment) {
        fragment.currencyFormatter = appComponent.currencyFormatterProvider.get();
    }

    /**
     * Sets four fields, each from a separate app component provider; the live chat launcher is
     * built fresh as in the support fragment.
     */
    @Override
    public void inject(PdvFragment fragment) {
        fragment.appTracker = appComponent.appTrackerProvider.get();
        appComponent.shopSelectorProvider.get();
        fragment.liveChatSelector = new LiveChatLauncher(appComponent.shopSelectorProvider.get());
        fragment.currencyFormatter = appComponent.currencyFormatterProvider.get();
        fragment.adsProvider = appComponent.adsProviderProvider.get();
    }

    @Override
    public void injectCartFragment(CartFragment fragment) {
        fragment.currencyFormatter = appComponent.currencyFormatterProvider.get();

    }

    /**
     * The view model comes from activityComponent.shopViewModel(), not from the app component like
     * the other two fields.
     */
    @Override
    public void inject(AccountFragment fragment) {
        fragment.viewModel = activityComponent.shopViewModel();
        fragment.authenticator = appComponent.authenticatorProvider.get();
        fragment.currencyFormatter = appComponent.currencyFormatterProvider.get();
    }

    /**
     * The variation dialog has no injected fields of its own.
     */
    @Override
    public void onComplete() {
    }
}
