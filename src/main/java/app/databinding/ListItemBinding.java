/*
 * Holds the views of a list item layout under a ConstraintLayout root, all set once by the
 * constructor and read through final fields. The header is a nested binding object for an included
 * layout rather than a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final SkeletonFilterBinding header;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View underCheckbox;

    @NonNull
    public final View underLabel;

    @NonNull
    public final View underTitle;

    /**
     * underCheckbox, underLabel and underTitle are all plain Views, title and subtitle are both
     * TextViews, and rootView and content are both ConstraintLayouts, so swapping any of these
     * compiles without error; pass them exactly in this order.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View underCheckbox, @NonNull View underLabel, @NonNull View underTitle,
            @NonNull LinearLayoutCompat container, @NonNull TextView title,
            @NonNull SkeletonFilterBinding header, @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout content, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.underCheckbox = underCheckbox;
        this.underLabel = underLabel;
        this.underTitle = underTitle;
        this.container = container;
        this.title = title;
        this.header = header;
        this.icon = icon;
        this.content = content;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
