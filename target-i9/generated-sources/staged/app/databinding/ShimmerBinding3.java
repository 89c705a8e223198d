package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The type Shimmer binding.
 */
public final class ShimmerBinding3 implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding3(
            @NonNull ShimmerFrameLayout shimmerLayout
    ) {
        // The shimmer layout is both the only field and the root.
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.shimmerLayout;
    }
}
