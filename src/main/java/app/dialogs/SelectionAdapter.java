package app.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The rows of a choice list in a bottom sheet: one text per item, the row at selectedPosition
 * checked.
 */
public final class SelectionAdapter extends ArrayAdapter<String> {

    public int selectedPosition;

    public SelectionAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
        view.setChecked(position == selectedPosition);
        return view;
    }
}
