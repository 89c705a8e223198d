/*
 * Holds the views of a layout with a constraint root, a frame container, a title text and an
 * included layout exposed as its own ZenteViaSquareItemBinding. The constructor stores the
 * references, and getRoot returns the constraint layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * The type Frame Content binding.
 */
public final class FrameContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The include is a nested binding object, so its views are reached through toolbarInclude
     * rather than directly on this class.
     */
    @NonNull
    public final ZenteViaSquareItemBinding toolbarInclude;

    @NonNull
    public final TextView titleText;

    public FrameContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull ZenteViaSquareItemBinding toolbarInclude,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
