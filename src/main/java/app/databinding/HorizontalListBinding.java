/*
 * Abstract data-binding base for a horizontal list layout that only holds its icon, label,
 * RecyclerView and HorizontalListView, and leaves the binding logic to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;

public abstract class HorizontalListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView label;
    @NonNull
    public final HorizontalListView horizontalList;

    public HorizontalListBinding(Object _bindingComponent, View root, AppCompatImageView icon, RecyclerView recyclerView, TextView label, HorizontalListView horizontalList) {
        // Passing 0 as the local field count means this layout observes nothing, so no LiveData or
        // observable registration slots are set up.
        super(_bindingComponent, root, 0);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.label = label;
        this.horizontalList = horizontalList;
    }
}
