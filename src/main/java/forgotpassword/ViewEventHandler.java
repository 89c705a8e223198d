/*
 * Contract through which LoginViewModel receives a clicked view together with its form.
 */
package forgotpassword;

import android.view.View;

import app.inbox.listeners.AddressForm;

public interface ViewEventHandler {
    void handleViewEvent(View view, AddressForm addressForm);
}
