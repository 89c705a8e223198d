/*
 * Binds a catalog loading skeleton whose root is a ShimmerFrameLayout and exposes two FrameLayout
 * placeholders. bind requires three children by id and throws naming the first one not found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class ShimmerSkeletonBinding2 implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout leftSkeleton;

  @NonNull
  public final FrameLayout rightSkeleton;

  public ShimmerSkeletonBinding2(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout leftSkeleton, @NonNull FrameLayout rightSkeleton) {
    this.rootView = rootView;
    this.leftSkeleton = leftSkeleton;
    this.rightSkeleton = rightSkeleton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSkeletonBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This LinearLayout is looked up and required, so a layout without it makes bind throw even
      // though the binding exposes only the two frames.
      id = R.id.catalog_skeleton_img;
      LinearLayout catalogSkeletonImg = ViewBindings.findChildViewById(rootView, id);
      if (catalogSkeletonImg == null) {
        break missingId;
      }

      id = R.id.catalog_skeleton_sub_title;
      // leftSkeleton comes from the sub-title id and rightSkeleton, below, from the title id; the
      // field names follow that pairing, not the id names.
      FrameLayout leftSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (leftSkeleton == null) {
        break missingId;
      }

      id = R.id.catalog_skeleton_title;
      FrameLayout rightSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rightSkeleton == null) {
        break missingId;
      }

      return new ShimmerSkeletonBinding2((ShimmerFrameLayout) rootView, leftSkeleton, rightSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
