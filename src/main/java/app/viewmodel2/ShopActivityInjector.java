package app.viewmodel2;

import com.mobile.shop.ShopActivity;

/**
 * Fills the shop activity's injected fields, its view model included.
 */
public interface ShopActivityInjector {
    void inject(ShopActivity activity);
}
