package app.ui.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows the prompt at position 0 of a spinner, before the items of the wrapped adapter, so that
 * nothing is chosen until the user picks an item: item n of the wrapped adapter is at position
 * n + 1, and the prompt position holds no item.
 */
public final class PromptSpinnerAdapter extends BaseAdapter {

    public final ArrayAdapter<?> adapter;
    public final Context context;
    public String prompt;

    public PromptSpinnerAdapter(ArrayAdapter<?> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int getCount() {
        return adapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A spinner takes one view type only; a recycled prompt view is told apart by its tag (itemView). */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return promptView(parent);
        }
        return adapter.getView(position - 1, itemView(convertView), parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            return promptView(parent);
        }
        return adapter.getDropDownView(position - 1, itemView(convertView), parent);
    }

    /** The prompt, in the hint colour. */
    private View promptView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setText(prompt);
        view.setTextColor(view.getHintTextColors());
        view.setTag(this);
        return view;
    }

    /** A recycled prompt view is not handed to the wrapped adapter. */
    private static View itemView(View convertView) {
        return convertView != null && convertView.getTag() instanceof PromptSpinnerAdapter ? null : convertView;
    }
}
