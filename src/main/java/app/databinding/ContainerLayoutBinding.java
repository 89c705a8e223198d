package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds the views of a container layout. Every reference is non-null and set once. headerBinding
 * is the nested binding of an included header.
 */
public final class ContainerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final HeaderBinding headerBinding;

    public ContainerLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerView,
            @NonNull TextView titleView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull HeaderBinding headerBinding) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
        this.headerBinding = headerBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The outermost view of the layout.
        return rootLayout;
    }

}
