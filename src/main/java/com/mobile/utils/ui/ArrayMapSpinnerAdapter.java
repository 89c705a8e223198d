/*
 * Base spinner adapter that keys items by their toString value in an ArrayMap and builds its rows
 * from data-binding objects. Each binding is stored in its root view's tag so recycled rows can
 * reuse it. Both getView and getDropDownView go through bindView, which picks the list or
 * drop-down binding. Position 0 then goes to the placeholder binder and every other position to
 * the item binder of PlaceholderSpinnerAdapter.
 */
package com.mobile.utils.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.collection.ArrayMap;
import androidx.databinding.ViewDataBinding;

import app.analytics.Logger2;
import app.checkout.ui.PlaceholderSpinnerAdapter;

import java.util.ArrayList;

public abstract class ArrayMapSpinnerAdapter<DataType> extends BaseAdapter {

    public static final int INITIAL_INDEX = 0;

    public enum ViewType {
        DROP_DOWN_VIEW, LIST_VIEW
    }

    public ArrayMap<String, DataType> items;

    /**
     * Replaces the map on every call, and a null list leaves it empty so getCount returns 0. Items
     * whose toString values match collapse into one entry, with the later value winning. A null
     * element throws NullPointerException at toString. Positions follow ArrayMap's hash-sorted key
     * order rather than list order.
     */
    public final void setItems(ArrayList<DataType> fullItems) {
        items = new ArrayMap<>();

        if (fullItems == null) {
            return;
        }

        fullItems.size();
        Logger2.logStackTrace();

        for (Object each : fullItems) {
            fullItems.toString();
            Logger2.logStackTrace();
            items.put(each.toString(), (DataType) each);
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public abstract ViewDataBinding createListItemBinding(ViewGroup parent);

    public abstract ViewDataBinding createDropDownBinding(ViewGroup parent);

    @Override
    public DataType getItem(int position) {
        Logger2.logStackTrace();

        // Out-of-range positions yield null: with three items, both getItem(3) and getItem(-1)
        // return null.
        if (position < 0 || position >= getCount() || items.size() == 0) {
            return null;
        }

        return items.valueAt(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, ViewType.LIST_VIEW);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, ViewType.DROP_DOWN_VIEW);
    }

    public final View bindView(int position, View convertView, ViewGroup parent, ViewType viewType) {
        Logger2.logStackTrace();

        ViewDataBinding binding;
        // A binding is created only when there is no row to recycle, and it is tagged onto its
        // root so the else branch can cast it back.
        if (convertView == null) {
            binding = viewType == ViewType.LIST_VIEW ? createListItemBinding(parent) : createDropDownBinding(parent);

            binding.executePendingBindings();

            binding.getRoot().setTag(binding);
        } else {
            binding = (ViewDataBinding) convertView.getTag();
        }

        // Subclasses must also be PlaceholderSpinnerAdapter, or this cast throws
        // ClassCastException.
        PlaceholderSpinnerAdapter<DataType> adapter = (PlaceholderSpinnerAdapter<DataType>) this;
        if (position == INITIAL_INDEX) {
            adapter.bindPlaceholder(binding);
        } else {
            adapter.bindItemAt(position, binding);
        }

        return binding.getRoot();
    }
}
