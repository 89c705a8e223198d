package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's order confirmation delivery section while it loads.
 */
public final class CheckoutSkeletonOrderSuccessDeliveryItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  public CheckoutSkeletonOrderSuccessDeliveryItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View view2,
      @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
