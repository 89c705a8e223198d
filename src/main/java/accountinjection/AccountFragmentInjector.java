package accountinjection;

import com.mobile.shop.account.AccountFragment;

/**
 * Fills the account tab's injected fields.
 */
public interface AccountFragmentInjector {
    void inject(AccountFragment fragment);
}
