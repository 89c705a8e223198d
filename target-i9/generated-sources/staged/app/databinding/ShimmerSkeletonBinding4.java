package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shimmer root holding three placeholder views. All references are fixed at construction, and
 * getRoot returns the root.
 */
public final class ShimmerSkeletonBinding4 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View skeletonView1;

  @NonNull
  public final View skeletonView2;

  @NonNull
  public final View skeletonView3;

  public ShimmerSkeletonBinding4(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeletonView1, @NonNull View skeletonView2, @NonNull View skeletonView3) {
    this.rootView = rootView;
    this.skeletonView1 = skeletonView1;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
