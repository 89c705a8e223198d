package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's order confirmation info section while it loads.
 */
public final class CheckoutSkeletonOrderSuccessInfoItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public CheckoutSkeletonOrderSuccessInfoItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
