package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmer layout is itself the root, and there are no other views.
 */
public final class ShimmerPlaceholderBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerPlaceholderBinding(@NonNull ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return shimmerLayout;
    }
}
