package injectors;

import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixFragment;

/**
 * Fills the pickup station list's injected fields.
 */
public interface SelectPickupStationFragmentInjector {
    void injectSelectRalreTixFragment(SelectRalreTixFragment fragment);
}
