package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding whose only view is the ShimmerFrameLayout root.
 */
public final class ShimmerRootBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout root;

    public ShimmerRootBinding(@NonNull ShimmerFrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
