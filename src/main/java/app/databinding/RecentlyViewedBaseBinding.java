/*
 * Abstract data-binding holder for the recently viewed widget: a button, a container, a horizontal
 * product list, a nested skeleton binding and a title. inflate creates the layout through
 * DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public abstract class RecentlyViewedBaseBinding extends ViewDataBinding {
    /**
     * Set in a static block, so it is not a compile-time constant and is not inlined into callers.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout clContainerRecentlyViewed;

    @NonNull
    public final HorizontalListView hlvProducts;

    @NonNull
    public final ProductDetailSkeletonBinding icSkeletonContainer;

    @NonNull
    public final TextView tvTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter names do not match the fields: container fills clContainerRecentlyViewed and
     * sectionHeader fills icSkeletonContainer.
     */
    public RecentlyViewedBaseBinding(Object _bindingComponent, View _root, Button button
        , ConstraintLayout container
        , HorizontalListView hlvProducts
        , ProductDetailSkeletonBinding sectionHeader
        , TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.clContainerRecentlyViewed = container;
        this.hlvProducts = hlvProducts;
        this.icSkeletonContainer = sectionHeader;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RecentlyViewedBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot then has no parent to attach to. The generic return
        // type of DataBindingUtil.inflate lets the result be returned as this class without an
        // explicit cast.
        return DataBindingUtil.inflate(inflater, R.layout.recently_viewed_widget, root, attachToRoot);
    }
}
