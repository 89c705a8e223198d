package support.settings;

import com.mobile.shop.support.SupportFragment;

/**
 * Fills the help tab's injected fields.
 */
public interface SupportFragmentInjector {
    void injectSupportFragment(SupportFragment fragment);
}
