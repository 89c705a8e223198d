package app.livedata;

import com.mobile.utils.PaymentRadioGroup;

/**
 * Injects dependencies into a {@link PaymentRadioGroup} view.
 */
public interface PaymentRadioGroupInjector {
    /**
     * Called once per view, from the ComponentRadioGroup constructor.
     */
    void inject(PaymentRadioGroup view);
}
