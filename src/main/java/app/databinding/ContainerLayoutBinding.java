/*
 * Holds direct references to the views of one inflated layout, so callers reach them as fields
 * instead of looking them up by id. The constructor only stores what it receives and does no
 * lookup or check, and getRoot returns the outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

import databinding.DescriptionSkeletonBinding;

public final class ContainerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final View descriptionSeperator;

    @NonNull
    public final TextView pdvShortDescriptionTextView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final DescriptionSkeletonBinding skeletonContainer;

    /**
     * Arguments map to fields by position, not by name. contentLayout goes to contentContainer,
     * dividerView to descriptionSeperator, titleView to pdvShortDescriptionTextView and
     * headerBinding to skeletonContainer.
     */
    public ContainerLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerView,
            @NonNull TextView titleView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull DescriptionSkeletonBinding headerBinding) {
        this.rootLayout = rootLayout;
        this.contentContainer = contentLayout;
        this.descriptionSeperator = dividerView;
        this.pdvShortDescriptionTextView = titleView;
        this.footerLayout = footerLayout;
        this.skeletonContainer = headerBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
