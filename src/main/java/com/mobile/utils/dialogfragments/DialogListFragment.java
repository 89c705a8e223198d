/*
 * Bottom sheet listing strings with one row marked as selected. The caller sets title, items,
 * selectedIndex, activityRef and listener before showing it. onViewCreated dismisses at once if
 * the activity reference is missing or cleared. Otherwise it sets the title, hides the size-guide
 * button and binds a SelectionAdapter. An item click marks the row and posts a delayed runnable.
 * On dismissal, if the listener's fragment is an AvailableCountriesFragment, CountryAction.Refresh
 * is sent to its view model. onDestroyView drops the adapter, items, activity, listener and click
 * listener, so those must be set again before each new showing.
 */
package com.mobile.utils.dialogfragments;

import app.cookies.AdsDataSource;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.tallevik.CountrySelectionContract;
import com.mobile.availablecountries.AvailableCountriesFragment;
import com.mobile.availablecountries.CountryAction;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.dialogs.SelectionAdapter;
import app.dialogs.ShowListener;

/**
 * Dialog list for several results contained in a {@link ListView}
 *
 */
public class DialogListFragment extends BottomSheet implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int DEFAULT_SELECTION = 0;
    public int selectedIndex;
    public String title;
    public ArrayList<String> items; // pass items and item position
    public View.OnClickListener clickListener;
    public DialogListCallback listener;
    public WeakReference<Activity> activityRef;
    public SelectionAdapter adapter;

    //region Overrides
    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (activityRef == null || activityRef.get() == null) {
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) rootView.findViewById(R.id.dialog_list_title)).setText(title);
        View sizeGuideButton = rootView.findViewById(R.id.dialog_list_size_guide_button);
        sizeGuideButton.setVisibility(View.GONE);
        sizeGuideButton.setOnClickListener(null);

        ListView listView = rootView.findViewById(R.id.dialog_list_view);
        // An adapter supplied by the caller is kept. Otherwise one is built from items, with the
        // live activity as its context.
        if (adapter == null) {
            adapter = new SelectionAdapter(activityRef.get(), items);
        }

        adapter.selectedPosition = selectedIndex;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Index 0 is already at the top, so only a later in-range index scrolls the list. For
        // example, selectedIndex 3 with 10 items scrolls to row 3, while 12 does nothing. The show
        // listener is attached only in this case.
        if (selectedIndex > 0 && selectedIndex < adapter.getCount()) {
            listView.setSelection(selectedIndex);

            ((BottomSheetDialog) getDialog()).setOnShowListener(new ShowListener());
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) {
            // Requires any non-null listener to be an AdsDataSource, or this cast throws
            // ClassCastException.
            Fragment fragment = ((AdsDataSource) listener).fragment;
            if (fragment instanceof AvailableCountriesFragment) {
                AvailableCountriesFragment availableCountriesFragment = (AvailableCountriesFragment) fragment;
                CountrySelectionContract viewModel = availableCountriesFragment.viewModel.getValue();
                viewModel.selectCountry(CountryAction.Refresh.INSTANCE);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        adapter = null;
        items = null;
        activityRef = null;
        listener = null;
        clickListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing the screen closes the sheet, so it does not persist across a pause.
        dismissAllowingStateLoss();
    }

    @Override
    public final void onClick(final View view) {
        view.postDelayed(new androidx.core.content.res.a_2(5, this, view), 250L);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        SelectionAdapter adapter = (SelectionAdapter) parent.getAdapter();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        // The runnable receives the chosen position and runs 250 ms after the list has been told
        // to redraw the new selection.
        view.postDelayed(new androidx.core.content.res.b_2(position, 1, this), 250L);
    }
    //endregion

    public interface DialogListCallback {

    }
}
