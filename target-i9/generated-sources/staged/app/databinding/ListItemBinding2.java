package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a titled list item with a divider and a nested recycler. The constructor stores the
 * views unchecked, and getRoot returns the constraint container.
 */
public final class ListItemBinding2 implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;

    public ListItemBinding2(@NonNull ConstraintLayout root2, @NonNull View divider2, @NonNull TextView titleView2, @NonNull RecyclerView recyclerView2) {
        this.root = root2;
        this.divider = divider2;
        this.titleView = titleView2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
