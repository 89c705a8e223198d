package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's delivery option section while it loads.
 */
public final class CheckoutSkeletonDeliveryItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  public CheckoutSkeletonDeliveryItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View view1,
      @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
