package presentation;

import com.mobile.jpaydelivery.JPayDeliveryActivity;

/**
 * Fills the JPay delivery activity's injected fields.
 */
public interface JPayDeliveryActivityComponent {
    void inject(JPayDeliveryActivity activity);
}
