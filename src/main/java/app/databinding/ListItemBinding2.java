/*
 * Inflates the filter_main_multi_option layout and binds its root ConstraintLayout, a divider
 * view, a title TextView and a RecyclerView. inflate looks up the three children in order inside a
 * labelled block and leaves the block on the first null, so one shared throw can name the missing
 * id. When asked, it also adds the inflated root to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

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

    /**
     * Inflates the filter row of up to five options shown inline: main_multi_option_title is the
     * titleView and rv_main_multi_option the recyclerView.
     */
    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added with addView afterwards, so
        // passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.filter_main_multi_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id is set before each lookup, so after a break it holds the id that came back null. For
        // example, a missing rv_main_multi_option makes the message name that resource.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(root, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.main_multi_option_title;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.rv_main_multi_option;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded, and the root must be a
            // ConstraintLayout for the cast.
            return new ListItemBinding2((ConstraintLayout) root, divider, title, recyclerView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
