package app.checkout.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.mobile.jalrotor.userData.UserDataAction;
import com.mobile.jalrotor.userData.UserDataState;

import app.inbox.listeners.AddressForm;

/**
 * What the personal data screen asks of its view model: it hands the screen's actions on, keeps
 * the form built from the server's answer, and tells the screen's state.
 */
public interface CheckoutDataProvider {

    void setUserDataListener(UserDataAction action);

    /** The form the screen built last, or null before one is set. */
    AddressForm getPaymentProvider();

    MediatorLiveData<UserDataState> getCheckoutLiveData();
}
