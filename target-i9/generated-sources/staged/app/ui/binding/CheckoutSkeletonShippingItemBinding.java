package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's shipping section while it loads.
 */
public final class CheckoutSkeletonShippingItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view33;

  @NonNull
  public final View view4;

  @NonNull
  public final View view44;

  @NonNull
  public final View view55;

  @NonNull
  public final View view6;

  public CheckoutSkeletonShippingItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider2,
      @NonNull View divider3,
      @NonNull View view1,
      @NonNull View view2,
      @NonNull View view22,
      @NonNull View view3,
      @NonNull View view33,
      @NonNull View view4,
      @NonNull View view44,
      @NonNull View view55,
      @NonNull View view6) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.view1 = view1;
    this.view2 = view2;
    this.view22 = view22;
    this.view3 = view3;
    this.view33 = view33;
    this.view4 = view4;
    this.view44 = view44;
    this.view55 = view55;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
