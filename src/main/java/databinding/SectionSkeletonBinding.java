package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of a section block's skeleton (variations, other sellers): the shimmer the block shows while its product is loading.
 * ProductDetailsAdapter builds it from the included skeleton view.
 */
public final class SectionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  public SectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /** Binds the included skeleton, whose root is the shimmer. */
  @NonNull
  public static SectionSkeletonBinding bind(@NonNull View rootView) {
    return new SectionSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
