/*
 * Binds a placeholder layout rooted in a ShimmerFrameLayout and exposes seven plain View children
 * by id. bind looks up each child under the given root in a fixed order. It then either builds the
 * binding from all seven or throws, naming the first id it could not find. The root is cast to
 * ShimmerFrameLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class ProductDetailSkeletonBinding2 implements ViewBinding {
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

  @NonNull
  public final View skeletonView6;

  @NonNull
  public final View skeletonView7;

  @NonNull
  public final View skeletonView8;

  public ProductDetailSkeletonBinding2(@NonNull ShimmerFrameLayout rootView,
      @NonNull View skeletonView1, @NonNull View skeletonView3, @NonNull View skeletonView4,
      @NonNull View skeletonView5, @NonNull View skeletonView6, @NonNull View skeletonView7,
      @NonNull View skeletonView8) {
    this.rootView = rootView;
    this.skeletonView1 = skeletonView1;
    this.skeletonView3 = skeletonView3;
    this.skeletonView4 = skeletonView4;
    this.skeletonView5 = skeletonView5;
    this.skeletonView6 = skeletonView6;
    this.skeletonView7 = skeletonView7;
    this.skeletonView8 = skeletonView8;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSkeletonBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the labeled block as soon as a lookup returns null, with id still holding
    // that lookup's id for the message below.
    missingId: {
      id = R.id.pdv_skeleton_view1;
      // Lookups run as view1, then view3 up to view8; if both view5 and view7 are absent, the
      // error names pdv_skeleton_view5, because the block stops at the first null.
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

      id = R.id.pdv_skeleton_view6;
      View skeletonView6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView6 == null) {
        break missingId;
      }

      id = R.id.pdv_skeleton_view7;
      View skeletonView7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView7 == null) {
        break missingId;
      }

      id = R.id.pdv_skeleton_view8;
      View skeletonView8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView8 == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root of the wrong type causes a ClassCastException.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ProductDetailSkeletonBinding2(shimmerLayout, skeletonView1,
          skeletonView3, skeletonView4, skeletonView5, skeletonView6, skeletonView7, skeletonView8);
    }
    // The name has the form package:id/pdv_skeleton_view5, so the message ends with the full
    // resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
