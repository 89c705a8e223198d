package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The cart summary's loading placeholder (include ic_cart_summary_skeleton): a shimmer with eight
 * placeholder blocks. CartSummaryBinding looks them up and builds this binding.
 */
public final class CartSummarySkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View divider1;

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

  public CartSummarySkeletonBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View divider1,
      @NonNull View view1, @NonNull View view2, @NonNull View view22, @NonNull View view3,
      @NonNull View view33, @NonNull View view4, @NonNull View view44) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.view1 = view1;
    this.view2 = view2;
    this.view22 = view22;
    this.view3 = view3;
    this.view33 = view33;
    this.view4 = view4;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
