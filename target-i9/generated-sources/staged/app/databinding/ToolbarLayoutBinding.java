package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain holder that pairs the constraint root with its toolbar. getRoot returns the container, not
 * the toolbar, and the views are stored unchecked.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(@NonNull ConstraintLayout root2, @NonNull Toolbar toolbar2) {
        this.root = root2;
        this.toolbar = toolbar2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
