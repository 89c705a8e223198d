package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holder whose root is the shimmer layout itself. There is no wrapping container.
 */
public final class ShimmerBinding5 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBinding5(@NonNull ShimmerFrameLayout shimmerView2) {
        this.shimmerView = shimmerView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The same view serves as both the root and shimmerView.
        return this.shimmerView;
    }
}
