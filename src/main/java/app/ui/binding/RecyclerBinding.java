/*
 * Exposes a RecyclerView under a root ConstraintLayout through final fields set by the
 * constructor, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * itemList is the only child view reachable from this binding, so list setup such as adapters
     * goes through this field.
     */
    @NonNull
    public final RecyclerView itemList;

    public RecyclerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ErrorView errorView,
                           @NonNull ProgressBar loadingBar, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
    }

    /**
     * Method return root layout that use this binding.
     *
     * @return root layout.
     */
    @Override
    public final @NonNull
    View getRoot() {
        return rootLayout;
    }
}
