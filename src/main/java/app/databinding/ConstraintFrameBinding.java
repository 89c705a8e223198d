/*
 * Typed holder for a layout rooted in a ConstraintLayout, including a nested
 * ZenteViaSquareItemBinding for an included sub-layout. The constructor only stores what it is
 * given, and getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class ConstraintFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout frameContent;
    /**
     * Kept as a binding object rather than a view, so callers reach the included layout's views
     * through that binding's own fields.
     */
    @NonNull
    public final ZenteViaSquareItemBinding includedLayout;
    @NonNull
    public final TextView titleText;

    public ConstraintFrameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContent,
            @NonNull ZenteViaSquareItemBinding includedLayout,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
