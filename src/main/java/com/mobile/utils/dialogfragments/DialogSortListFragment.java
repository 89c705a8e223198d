/*
 * Bottom sheet that shows sort options as a single-choice list and defines SortListener for its
 * caller. The caller sets title, items, selectedIndex, activityRef and listener before showing it.
 * onViewCreated dismisses at once if the activity is missing. Otherwise it binds a
 * SelectionAdapter with the current choice marked. An item click marks the row and, after 250 ms,
 * passes the position to SortSelectedRunnable. Every dismissal calls listener.onDismiss.
 * onDestroyView clears the adapter, items, activity and listener, so those must be set again for
 * each showing.
 */
package com.mobile.utils.dialogfragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.room.k_2;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.dialogs.SelectionAdapter;
import app.dialogs.SortSelectedRunnable;

/**
 * Dialog list for several results contained in a {@link ListView}
 *
 */
public class DialogSortListFragment extends BottomSheet implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int DEFAULT_SORT = 0;
    public int selectedIndex;
    public String title;
    public ArrayList<String> items; // pass items and item position
    public SortListener listener;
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
        View sizeGuideButton = rootView.findViewById(R.id.dialog_list_size_guide_button);
        sizeGuideButton.setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.dialog_list_title)).setText(title);

        ListView listView = rootView.findViewById(R.id.dialog_list_view);
        if (adapter == null) {
            adapter = new SelectionAdapter(activityRef.get(), items);
        }

        adapter.selectedPosition = selectedIndex;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Index 0 needs no scroll, and an index at or past the item count is ignored.
        if (selectedIndex > 0 && selectedIndex < adapter.getCount()) {
            listView.setSelection(selectedIndex);
        }

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) {
            // This runs for every dismissal, including those from onPause and from a missing
            // activity, as long as onDestroyView has not yet cleared the listener.
            listener.onDismiss();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        adapter = null;
        items = null;
        activityRef = null;
        listener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissAllowingStateLoss();
    }

    @Override
    public final void onClick(final View view) {
        view.postDelayed(new k_2(4, this, view), 250L);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Uses the adapter field, which is the one bound to the list in onViewCreated.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();

        view.postDelayed(new SortSelectedRunnable(this, position), 250L);
    }
    //endregion

    public interface SortListener {
        void onSortSelected(int position);

        void onDismiss();
    }
}
