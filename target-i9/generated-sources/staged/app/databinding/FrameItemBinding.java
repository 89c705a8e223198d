package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root with a container, an included nested binding, an overlay and a message.
 * messageText is the platform TextView, not the custom-font one.
 */
public final class FrameItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShimmerBinding2 includedItem;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final TextView messageText;

    /**
     * rootView and overlay are both FrameLayouts, so their argument order must be kept.
     */
    public FrameItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ShimmerBinding2 includedItem,
            @NonNull FrameLayout overlay,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.container = container;
        this.includedItem = includedItem;
        this.overlay = overlay;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer FrameLayout, not overlay.
        return rootView;
    }
}
