/*
 * Binds a shimmer skeleton whose ShimmerFrameLayout root holds four placeholder views, numbered 1,
 * 3, 4 and 5. bind looks them up by id in that order, stops at the first missing one and throws
 * with its resource name. Only when all four exist does it cast the root and build the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class SkeletonViewsBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View skeletonView1;

  @NonNull
  public final View skeletonView3;

  @NonNull
  public final View skeletonView4;

  @NonNull
  public final View skeletonView5;

  /**
   * The root comes last in the argument list, after the four skeleton views.
   */
  public SkeletonViewsBinding(@NonNull View skeletonView1, @NonNull View skeletonView3,
      @NonNull View skeletonView4, @NonNull View skeletonView5,
      @NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
    this.skeletonView1 = skeletonView1;
    this.skeletonView3 = skeletonView3;
    this.skeletonView4 = skeletonView4;
    this.skeletonView5 = skeletonView5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonViewsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so after a break it names the missing one, for example
    // pdv_skeleton_view4 when that view is absent.
    int id;
    missingId: {
      id = R.id.pdv_skeleton_view1;
      View skeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView1 == null) {
        break missingId;
      }

      id = R.id.pdv_skeleton_view3;
      View skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      id = R.id.pdv_skeleton_view4;
      View skeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView4 == null) {
        break missingId;
      }

      id = R.id.pdv_skeleton_view5;
      View skeletonView5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView5 == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

      return new SkeletonViewsBinding(skeletonView1, skeletonView3, skeletonView4,
          skeletonView5, shimmerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
