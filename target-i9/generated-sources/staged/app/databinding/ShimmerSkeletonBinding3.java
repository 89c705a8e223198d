package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Skeleton placeholder whose root is the ShimmerFrameLayout itself. Only the two dividers are
 * exposed as fields.
 */
public final class ShimmerSkeletonBinding3 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  public ShimmerSkeletonBinding3(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider2, @NonNull View divider4) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
