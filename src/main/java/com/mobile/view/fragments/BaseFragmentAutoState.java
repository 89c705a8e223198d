/*
 * Fragment base that keeps an id, a title, one Parcelable and a Parcelable list across recreation.
 * onCreate reads them from the saved state, or from the arguments on first creation, and
 * onSaveInstanceState writes them back under the same "arg_" keys, so subclasses can read the
 * fields instead of the bundles.
 */
package com.mobile.view.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.mobile.utils.MyMenuItem;

import java.util.ArrayList;
import java.util.EnumSet;

public abstract class BaseFragmentAutoState extends BaseFragment {

    @Nullable
    public String id;

    @Nullable
    public String title;

    @Nullable
    public Parcelable data;

    @Nullable
    public ArrayList<? extends Parcelable> dataList;

    public BaseFragmentAutoState(@NonNull EnumSet<MyMenuItem> hiddenActionItems, int hiddenToolbarItems,
                                 @LayoutRes int layoutId, @StringRes int titleResId, int fragmentType) {
        super(hiddenActionItems, hiddenToolbarItems, layoutId, titleResId, fragmentType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state replaces the arguments outright, and the two bundles are never merged; since
        // onSaveInstanceState writes all four keys, a restored fragment takes every field from the
        // saved state, even where that value is null.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();

        // With neither bundle present, all four fields stay null.
        if (bundle != null) {
            title = bundle.getString("arg_title");
            id = bundle.getString("arg_id");
            data = bundle.getParcelable("arg_data");
            dataList = bundle.getParcelableArrayList("arg_array");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("arg_title", title);
        outState.putString("arg_id", id);
        outState.putParcelable("arg_data", data);
        outState.putParcelableArrayList("arg_array", dataList);
    }
}
