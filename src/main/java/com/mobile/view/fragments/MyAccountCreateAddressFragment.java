/*
 * Create-address screen for the account area, built on CreateAddressFragmentBase. loadForm saves
 * any current input into formState, then either shows the cached form or asks the view model for
 * one. onViewCreated turns the shared checkout bar into a single full-width save button, and
 * onResume reports the page to PageTracker on every resume.
 */
package com.mobile.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.analytics.Logger2;

import app.tracking.PageTracker;

import screens.CreateAddressFragmentBase;

import com.mobile.components.customfontviews.TextView;
import com.mobile.utils.MyMenuItem;
import com.mobile.view.addresses.createaddress.CreateAddressAction;
import com.zando.android.app.R;

import java.util.EnumSet;

public class MyAccountCreateAddressFragment extends CreateAddressFragmentBase {


    public MyAccountCreateAddressFragment() {
        super(EnumSet.of(MyMenuItem.UP_BUTTON_BACK, MyMenuItem.SEARCH_VIEW, MyMenuItem.BASKET));
    }

    @Override
    public final void loadForm(View view) {
            // A new formState is created on every call, replacing any earlier saved input, even
            // when there is no addressForm to fill it.
            formState = new Bundle();

            if (addressForm != null) {
                addressForm.saveState(formState);
            }

        // A form already held is shown directly; otherwise GetCreateAddressForm is dispatched to
        // the view model to obtain one.
        if (form != null) {
            showForm(form);
        } else {
            Logger2.logWarning("TRIGGER: CREATE ADDRESS FORM");

            createAddressViewModel.dispatch(CreateAddressAction.GetCreateAddressForm.INSTANCE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger2.logWarning("ON CREATE");
    }

    @Override
    public final void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.checkout_total_label).setVisibility(View.GONE);

        final TextView addressLabel = (TextView) view.findViewById(R.id.checkout_button_enter);
        addressLabel.setText(view.getContext().getResources().getString(R.string.save_label));

        LinearLayout.LayoutParams linearLayoutParam = (LinearLayout.LayoutParams) addressLabel.getLayoutParams();
        // With the total label gone, setting the bar's weight sum to the button's own weight gives
        // the button weight/sum of the width; for example, weight 1 with sum 1 fills the whole
        // bar.
        float viewWeight = linearLayoutParam.weight;

        LinearLayout totalBar = (LinearLayout) view.findViewById(R.id.checkout_total_bar);
        totalBar.setWeightSum(viewWeight);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Logger2.logWarning("ON RESUME");

        PageTracker.trackPage("Account", "Address form", "Create address form");
    }
}
