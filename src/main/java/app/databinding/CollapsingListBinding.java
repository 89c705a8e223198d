/*
 * Declares the fields and setters for a data-bound screen with a collapsing toolbar over a list.
 * The screen also has header, footer and empty-state bindings included in the layout. A generated
 * subclass must implement the three setters, storing config, state and fragment and scheduling a
 * rebind. The outer views and included bindings are fixed at construction, so only the three
 * bindable variables can change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mobile.components.NestedCoordinatorLayout;
import com.mobile.components.recycler.SuperRecyclerView;

import app.offers2.OffersContract;
import app.ui.state.DataState;

public abstract class CollapsingListBinding extends ViewDataBinding {

    public static final int defaultState = 0;

    @NonNull
    public final NestedCoordinatorLayout coordinatorLayout;

    @NonNull
    public final ErrorStateBinding3 headerBinding;

    @NonNull
    public final SuperRecyclerView recyclerView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextImageLayoutBinding footerBinding;

    @NonNull
    public final LinearLayoutBinding emptyStateBinding;


    @Bindable
    public DataState config;

    @Bindable
    public OffersContract state;

    @Bindable
    public Fragment fragment;

    /**
     * The parameters arrive in a different order from the field declarations: footerBinding and
     * emptyStateBinding come before recyclerView. Each is assigned by name, so callers must follow
     * this parameter order, not the field order.
     */
    public CollapsingListBinding(Object _bindingComponent, View _root, NestedCoordinatorLayout coordinatorLayout, ErrorStateBinding3 headerBinding, TextImageLayoutBinding footerBinding, LinearLayoutBinding emptyStateBinding, SuperRecyclerView recyclerView, CollapsingToolbarLayout collapsingToolbar) {
        // The 2 is the local observable field count passed to ViewDataBinding, so two slots are
        // reserved for observable fields in the subclass.
        super(_bindingComponent, _root, 2);
        this.coordinatorLayout = coordinatorLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
    }


    public abstract void setConfig(@Nullable DataState config);

    public abstract void setState(@Nullable OffersContract state);

    public abstract void setFragment(@Nullable Fragment fragment);
}
