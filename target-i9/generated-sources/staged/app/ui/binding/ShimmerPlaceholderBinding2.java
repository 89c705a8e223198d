package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The same shape as ShimmerLoadingBinding. The animation is driven on rootLayout, and the
 * placeholder Views carry no content, only size and position for the shimmer.
 */
public final class ShimmerPlaceholderBinding2 implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootLayout;

    @NonNull
    public final View firstPlaceholder;

    @NonNull
    public final View secondPlaceholder;

    @NonNull
    public final View thirdPlaceholder;

    public ShimmerPlaceholderBinding2(@NonNull ShimmerFrameLayout rootLayout, @NonNull View firstPlaceholder,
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
