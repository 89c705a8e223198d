/*
 * Holds the views of a screen that combines an ErrorView, a RecyclerView inside a
 * NestedCoordinatorLayout, and a CartCheckoutBinding used as a skeleton, all under a FrameLayout
 * root. Only a constructor is provided, so the caller must find each view and the nested binding
 * before building it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.NestedCoordinatorLayout;
import com.mobile.view.error.ErrorView;

public final class ErrorRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final NestedCoordinatorLayout coordinatorLayout;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final CartCheckoutBinding skeletonBinding;

    /**
     * Each argument is stored unchanged, and none is checked here.
     */
    public ErrorRecyclerBinding2(@NonNull FrameLayout root2, @NonNull ErrorView errorView2, @NonNull CartCheckoutBinding skeletonBinding2, @NonNull NestedCoordinatorLayout coordinatorLayout2, @NonNull RecyclerView recyclerView2) {
        this.root = root2;
        this.errorView = errorView2;
        this.skeletonBinding = skeletonBinding2;
        this.coordinatorLayout = coordinatorLayout2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
