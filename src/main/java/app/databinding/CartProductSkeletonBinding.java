/*
 * Holds typed references to the cart product skeleton's shimmer root and its ten placeholder
 * views. Another binding finds these views and passes them in, so this class does no lookup or
 * inflation of its own and only stores and returns them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The cart product row's loading placeholder (include ic_cart_product_skeleton): a shimmer with ten
 * placeholder blocks. CartProductItemBinding looks them up and builds this binding.
 */
public final class CartProductSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Arguments follow name order, not numeric order: view10 is the second view argument, right
   * after view1. Passing views 1 to 10 in counting order would therefore put them in the wrong
   * fields, and since all share the View type, the compiler would not catch it.
   */
  public CartProductSkeletonBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View view1, @NonNull View view10, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view10 = view10;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
