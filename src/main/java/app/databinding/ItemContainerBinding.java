/*
 * Holds the views of one inflated layout as fields: an outer ConstraintLayout returned by getRoot,
 * content and footer ConstraintLayouts, a title TextView and the binding of an included section
 * skeleton. The constructor stores its arguments unchanged and does no lookup or null check.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

import databinding.SectionSkeletonBinding;

public final class ItemContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final SectionSkeletonBinding includedBinding;

    /**
     * Arguments map to fields by position. The two ConstraintLayout arguments after the root share
     * a type, so swapping them still compiles.
     */
    public ItemContainerBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull SectionSkeletonBinding  includedBinding) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
