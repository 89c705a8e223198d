package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The root is the ShimmerFrameLayout itself, so the shimmer is started and stopped on rootLayout.
 * The three placeholders are plain Views that only give the animation its shapes.
 */
public final class ShimmerLoadingBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootLayout;

    @NonNull
    public final View firstPlaceholder;

    @NonNull
    public final View secondPlaceholder;

    @NonNull
    public final View thirdPlaceholder;

    public ShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootLayout, @NonNull View firstPlaceholder,
                                 @NonNull View secondPlaceholder, @NonNull View thirdPlaceholder) {
        this.rootLayout = rootLayout;
        this.firstPlaceholder = firstPlaceholder;
        this.secondPlaceholder = secondPlaceholder;
        this.thirdPlaceholder = thirdPlaceholder;
    }

    /**
     * Method return root layout that use this binding.
     *
     * @return root layout.
     */
    @Override
    public final @NonNull
    View getRoot() {
        return rootLayout;
    }
}
