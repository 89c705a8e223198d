/*
 * Holds the views of a catalog screen in typed final fields that the constructor sets once, so
 * callers reach them without lookups. The root is a NestedCoordinatorLayout, which getRoot
 * returns. The footer and the loading state are held as nested binding objects for included
 * layouts rather than as views, so their views are reached through those objects' own fields. The
 * caller builds every view and passes each one to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.components.NestedCoordinatorLayout;
import com.mobile.components.fab.FabGoToTop;
import com.mobile.view.error.ErrorView;

public final class CatalogBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintRootBinding footer;

    @NonNull
    public final FloatingActionButton floatingButton;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final FabGoToTop goToTopButton;

    @NonNull
    public final LinearLayoutBinding loadingState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedCoordinatorLayout rootView;

    /**
     * Arguments follow this parameter order, which differs from the field order: errorView and
     * goToTopButton come right after the root, and the two nested bindings come last.
     */
    public CatalogBinding(@NonNull NestedCoordinatorLayout rootView,
            @NonNull ErrorView errorView, @NonNull FabGoToTop goToTopButton,
            @NonNull MaterialButton actionButton, @NonNull FloatingActionButton floatingButton,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintRootBinding footer, @NonNull LinearLayoutBinding loadingState) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.footer = footer;
        this.floatingButton = floatingButton;
        this.errorView = errorView;
        this.goToTopButton = goToTopButton;
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
