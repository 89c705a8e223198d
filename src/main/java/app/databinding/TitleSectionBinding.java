/*
 * View binding of a skeleton row whose root is the shimmer layout itself, so the binding holds no
 * child views. Both inflate overloads end in bind, which only checks the view for null and casts
 * it.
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
 * Binding of the shimmering skeleton of the product page's delivery region row (delivery_skeleton_item) while it
 * loads.
 */
public final class TitleSectionBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public TitleSectionBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent but without attaching, which gives the root the parent's layout
    // parameters, then attaches by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.delivery_skeleton_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ShimmerFrameLayout fails here with a ClassCastException.
    return new TitleSectionBinding((ShimmerFrameLayout) rootView);
  }
}
