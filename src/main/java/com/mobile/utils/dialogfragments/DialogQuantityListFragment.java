/*
 * Bottom sheet for choosing a quantity, where each row position maps to a quantity one higher, so
 * row 0 is quantity 1. QuantityAdapter draws each row as its number, with a checkbox ticked when
 * the number equals selectedQuantity. An item click stores position + 1 as the selection and
 * redraws the list. It then posts a QuantitySelectedRunnable with the click details, which runs
 * after 250 ms. onPause dismisses the sheet.
 */
package com.mobile.utils.dialogfragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.zando.android.app.R;

import app.dialogs.QuantitySelectedRunnable;

public class DialogQuantityListFragment extends BottomSheet implements AdapterView.OnItemClickListener{
    public static final int DEFAULT_QUANTITY = 0;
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
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        QuantityAdapter adapter = (QuantityAdapter) parent.getAdapter();
        adapter.getClass();
        // The value is stored one-based to match the row labels. For example, a click on position
        // 2 selects quantity 3, which getView then ticks.
        adapter.selectedQuantity = position + 1;
        adapter.notifyDataSetChanged();

        view.postDelayed(new QuantitySelectedRunnable(this, parent, view, position, id), 250L);
    }
    //endregion
    public final class QuantityAdapter extends ArrayAdapter {

        /**
         * One-based selected quantity. Its default of 0 matches no row, so no box is ticked.
         */
        public int selectedQuantity;

        public QuantityAdapter() {
            super(null, 0);
            throw null;
        }

        @Override
        public final int getCount() {
            throw null;
        }

        @Override
        public final Object getItem(int position) {
            // Returns the quantity shown in that row rather than a stored element.
            return position + 1;
        }

        @NonNull
        @Override
        public final View getView(int position, View view, @NonNull ViewGroup parent) {
            // The list passes no row on its first draw, so one is inflated; later calls reuse it.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_quantity_list_item, parent, false);
            }
            com.mobile.components.customfontviews.TextView textView = view.findViewById(R.id.item_text);
            CheckBox checkBox = view.findViewById(R.id.dialog_item_checkbox);
            int quantity = position + 1;
            textView.setText(String.valueOf(quantity));
            // Rows are reused, so the checkbox is set on every bind, both to tick it and to clear
            // it.
            checkBox.setChecked(quantity == selectedQuantity);
            return view;
        }
    }

}
