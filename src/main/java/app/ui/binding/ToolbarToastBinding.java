/*
 * Keeps typed references to a ConstraintLayout root with an androidx Toolbar and a
 * CustomToastLikeView. It matches ToolbarFragmentBinding except for the fragment container. All
 * three views are stored as passed, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;

public final class ToolbarToastBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomToastLikeView toastView;

    public ToolbarToastBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final Toolbar toolbar,
            @NonNull final CustomToastLikeView toastView) {
        this.root = root;
        this.toolbar = toolbar;
        this.toastView = toastView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
