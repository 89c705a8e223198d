package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The shimmering placeholder of the checkout's order confirmation button section while it loads.
 */
public final class CheckoutSkeletonOrderSuccessButtonItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View view2;

  public CheckoutSkeletonOrderSuccessButtonItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
