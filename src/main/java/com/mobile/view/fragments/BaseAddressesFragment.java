/*
 * Abstract base for checkout address screens that inflates the shared addresses layout and leaves
 * loading, adding and editing to subclasses. onViewCreated keeps the shipping section and wires
 * the add button to this fragment. onResume then uses that section and the addresses field to
 * decide between showing the existing content and calling showAddresses. onClick sends each
 * recognised button id to one abstract hook and passes any other id to the base fragment. onRetry
 * replays onResume, so a retry makes the same choice again.
 */
package com.mobile.view.fragments;

import app.core.listeners.RetryListener;
import app.core.menu.ToolbarItem;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.mobile.newFramework.objects.addresses.Addresses;
import com.mobile.newFramework.utils.output.Print;
import com.zando.android.app.R;

import java.util.Set;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

/**
 * A {@link Fragment} that shows the user's addresses and allows to add a new address.
 *
 */

@ExperimentalCoroutinesApi
public abstract class BaseAddressesFragment extends BaseFragment
        implements RetryListener  {

    /**
     * Never assigned in this class. onResume treats a non-null value as addresses that are already
     * loaded.
     */
    public Addresses addresses;
    /**
     * Assigned in onViewCreated, before onResume can run. onResume reads its child count only when
     * addresses is non-null.
     */
    public ViewGroup shippingSection;

    //============================================================================================================
    // CONSTRUCTOR
    //============================================================================================================
    public BaseAddressesFragment(final Set<ToolbarItem> navigationList,
                                 final int mId,
                                 @StringRes final int navigationTitle) {
        super(navigationList, mId, R.layout.checkout_my_addresses, navigationTitle, 1);
    }

    //============================================================================================================
    // LIFE CYCLE
    //============================================================================================================

    @Override
    public void onPause() {
        super.onPause();
        Print.i("ON PAUSE");
    }

    @Override
    public void onResume() {
        super.onResume();
        Print.i("ON RESUME");

        // The short-circuit means shippingSection is read only once addresses exist. Loaded
        // addresses with a shipping section of 3 children reuse the current content. No addresses,
        // or a section with exactly 1 child, calls showAddresses to build the list again.
        if (addresses != null &&
                shippingSection.getChildCount() != 1) {
            showFragmentContent();
        } else {
            showAddresses();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Print.i("ON STOP");
    }

    @Override
    public void onStart() {
        super.onStart();
        Print.i("ON START");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Print.i("ON CREATE");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Print.i("ON DESTROY");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Print.i("ON DESTROY VIEW");
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Print.i("ON VIEW CREATED");

        // onResume needs this reference, so it must be set before the fragment resumes.
        shippingSection = view.findViewById(R.id.checkout_addresses_section_shipping);

        //Set on click listener on add new address button.
        view.findViewById(R.id.checkout_add_new_address).setOnClickListener(this);

    }

    //============================================================================================================
    // UI or Base fragment
    //============================================================================================================

    /**
     * Shows the user's addresses.
     */
    public abstract void showAddresses();

    /**
     * Goes to add a new address screen.
     */
    public abstract void addNewAddress();

    /**
     * Edits the address related to the clicked button.
     * @param view the clicked edit button.
     */
    public abstract void editAddress(View view);

    /**
     * Receives the clicked pickup-station select view. Its meaning is left to the subclass.
     */
    public abstract void selectRalreTix(View view);

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Only the add button is wired in this class. The edit and pickup-station ids reach here
        // only if other code sets this fragment as their click listener.
        if (id == R.id.checkout_add_new_address) {
            addNewAddress();

        } else if (id == R.id.checkout_address_item_btn_edit) {
            // The clicked view is passed on so the subclass can tell which address item was
            // tapped.
            editAddress(view);
        }else if (id == R.id.shipping_option_select_pickup_station) {
            selectRalreTix(view);
        }
        else {
            // Unmatched ids go to the base fragment's own click handling.
            super.onClick(view);
        }

    }

    @Override
    public void onRetry(View returnedViewFromClass) {
        // Repeats the whole resume path, including super.onResume. Reloading or reshowing follows
        // the same addresses and child-count test as a normal resume.
        onResume();
    }
}
