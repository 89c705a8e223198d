package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's checkout summary section while it loads.
 */
public final class CheckoutSkeletonSummaryItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View sectionTitle;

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

  public CheckoutSkeletonSummaryItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull View sectionTitle,
      @NonNull View view2,
      @NonNull View view22,
      @NonNull View view3,
      @NonNull View view33,
      @NonNull View view4,
      @NonNull View view44,
      @NonNull View view55) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.sectionTitle = sectionTitle;
    this.view2 = view2;
    this.view22 = view22;
    this.view3 = view3;
    this.view33 = view33;
    this.view4 = view4;
    this.view44 = view44;
    this.view55 = view55;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
