package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the sponsored products block's skeleton (pdv_sponsored_block_holder): the shimmer the block shows while its product is loading.
 * ProductDetailsAdapter builds it from the included skeleton view.
 */
public final class SponsoredSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  public SponsoredSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /** Binds the included skeleton, whose root is the shimmer. */
  @NonNull
  public static SponsoredSkeletonBinding bind(@NonNull View rootView) {
    return new SponsoredSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
