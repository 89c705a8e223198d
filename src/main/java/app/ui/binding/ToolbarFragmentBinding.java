/*
 * Keeps typed references to a screen layout: a ConstraintLayout root holding a
 * FragmentContainerView, an androidx Toolbar and a CustomToastLikeView. ToolbarToastBinding has
 * the same toolbar and toast fields but no fragment container. All four views are stored as
 * passed, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;

public final class ToolbarFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomToastLikeView toastView;

    public ToolbarFragmentBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final FragmentContainerView fragmentContainer,
            @NonNull final Toolbar toolbar,
            @NonNull final CustomToastLikeView toastView) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toastView = toastView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
