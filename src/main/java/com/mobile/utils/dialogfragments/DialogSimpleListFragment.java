/*
 * Bottom sheet on the dialog_list_content layout inherited from BottomSheet, acting as both an
 * item click listener and a view click listener. A view click posts a runnable that carries this
 * fragment and the clicked view and runs after 250 ms. onPause closes the sheet, so it does not
 * outlive the paused screen.
 */
package com.mobile.utils.dialogfragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.room.i_2;

public class DialogSimpleListFragment extends BottomSheet implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;

    //region Overrides
    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        dismissAllowingStateLoss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissAllowingStateLoss();
    }

    @Override
    public final void onClick(final View view) {
        // The runnable gets this fragment and the clicked view, and it runs only if the view is
        // still attached when the 250 ms delay ends.
        view.postDelayed(new i_2(1, this, view), 250L);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (view.isEnabled()) {
            throw null;
        }
    }
    //endregion
}
