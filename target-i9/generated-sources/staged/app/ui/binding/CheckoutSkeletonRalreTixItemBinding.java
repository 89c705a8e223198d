package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's pickup station section while it loads.
 */
public final class CheckoutSkeletonRalreTixItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view1Radio1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public CheckoutSkeletonRalreTixItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View view1,
      @NonNull View view1Radio1,
      @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view1Radio1 = view1Radio1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
