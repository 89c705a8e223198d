package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the placeholder's views. The shimmer container is also the root, so anything callers do to
 * getRoot() acts on the shimmer frame itself.
 */
public final class ShimmerPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    public ShimmerPlaceholderBinding(
            @NonNull final ShimmerFrameLayout shimmerContainer,
            @NonNull final View topDivider,
            @NonNull final View middleDivider,
            @NonNull final View bottomDivider) {
        this.shimmerContainer = shimmerContainer;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return shimmerContainer;
    }

}
