/*
 * Edit-address screen for the account area. loadForm saves current input into formState only when
 * an addressForm exists, then shows the cached form or dispatches GetEditAddressForm for
 * addressId. onResume reports the page to PageTracker.
 */
package com.mobile.view.fragments;

import android.os.Bundle;
import android.view.View;

import app.analytics.Logger2;

import app.tracking.PageTracker;

import screens.EditAddressFragmentBase;

import com.mobile.utils.MyMenuItem;
import com.mobile.view.addresses.editaddress.EditAddressAction;

import java.util.EnumSet;

public class MyAccountEditAddressFragment extends EditAddressFragmentBase {

    public MyAccountEditAddressFragment() {
        super(EnumSet.of(MyMenuItem.UP_BUTTON_BACK, MyMenuItem.SEARCH_VIEW, MyMenuItem.BASKET));
    }

    @Override
    public final void loadForm(View view) {
        // A fresh formState is made only when a form exists, so when none exists any earlier saved
        // state is left as it was.
        if (addressForm != null) {
            formState = new Bundle();

            if (addressForm != null) {
                addressForm.saveState(formState);
            }

        }

        if (form != null) {
            showForm(form);
        } else {
            Logger2.logWarning("TRIGGER: EDIT FORM");

            // addressId from the base class selects which address's form the view model fetches.
            editAddressViewModel.dispatch(new EditAddressAction.GetEditAddressForm(addressId));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger2.logWarning("ON CREATE");
    }

    @Override
    public final void onResume() {
        super.onResume();

        Logger2.logWarning("ON RESUME");

        PageTracker.trackPage("Account", "Address form", "Edit address form");
    }
}
