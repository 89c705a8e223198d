package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding whose root is the shimmer layout itself; it holds no child views.
 */
public final class ShimmerBinding2 implements ViewBinding {
  /**
   * The Shimmer layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBinding2(@NonNull ShimmerFrameLayout rootView) {
    this.shimmerLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return shimmerLayout;
  }
}
