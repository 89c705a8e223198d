/*
 * Wraps the shimmer placeholder layout, whose root view is the ShimmerFrameLayout itself, so the
 * binding holds only that root and has no child views to look up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

/**
 * Binding of the shimmering placeholder of an offer row (available_seller_skeleton) while the offers load.
 */
public final class AvailableSellerSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public AvailableSellerSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableSellerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableSellerSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so a given parent still supplies its LayoutParams;
    // attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.available_seller_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableSellerSkeletonBinding bind(@NonNull View rootView) {
    // The explicit check covers Java callers, which @NonNull does not stop from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ShimmerFrameLayout fails here with ClassCastException.
    return new AvailableSellerSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
