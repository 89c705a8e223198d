/*
 * Holds references to an ErrorView and a RecyclerView under a root ConstraintLayout. The
 * constructor stores them once in public final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

public final class ErrorListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RecyclerView itemList;

    /**
     * The constructor only assigns fields; it does not show, hide or wire either child.
     */
    public ErrorListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ErrorView errorView,
                            @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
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
