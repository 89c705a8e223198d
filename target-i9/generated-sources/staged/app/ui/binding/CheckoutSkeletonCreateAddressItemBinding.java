package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's address form section while it loads.
 */
public final class CheckoutSkeletonCreateAddressItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view33;

  @NonNull
  public final View view4;

  @NonNull
  public final View view44;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  public CheckoutSkeletonCreateAddressItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View view1,
      @NonNull View view2,
      @NonNull View view3,
      @NonNull View view33,
      @NonNull View view4,
      @NonNull View view44,
      @NonNull View view5,
      @NonNull View view6,
      @NonNull View view7,
      @NonNull View view8) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view33 = view33;
    this.view4 = view4;
    this.view44 = view44;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
