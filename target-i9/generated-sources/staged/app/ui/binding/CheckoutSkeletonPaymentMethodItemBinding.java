package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's payment method section while it loads.
 */
public final class CheckoutSkeletonPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View paymentName;

  public CheckoutSkeletonPaymentMethodItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider1,
      @NonNull View view1,
      @NonNull View view3,
      @NonNull View view4,
      @NonNull View paymentName) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.view1 = view1;
    this.view3 = view3;
    this.view4 = view4;
    this.paymentName = paymentName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
