package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;

/**
 * Holds the views of the recently viewed section. Subclasses fill these fields from the mapped
 * layout and handle rebinding.
 */
public abstract class RecentlyViewedBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final HorizontalListView recyclerView;

    @NonNull
    public final ProductDetailSkeletonBinding sectionHeader;

    @NonNull
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecentlyViewedBaseBinding(Object _bindingComponent, View _root, Button button
        , ConstraintLayout container
        , HorizontalListView recyclerView
        , ProductDetailSkeletonBinding sectionHeader
        , TextView titleView) {
        // Reserves zero observable-field slots, so nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
        this.sectionHeader = sectionHeader;
        this.titleView = titleView;
    }
}
