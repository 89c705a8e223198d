/*
 * Binds a shimmer skeleton placeholder with three FrameLayout children. bind looks them up in a
 * fixed order and builds the binding, or throws a NullPointerException naming the first missing
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class SkeletonFilterBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout filterSkeleton;

  @NonNull
  public final FrameLayout gridIconSkeleton;

  @NonNull
  public final FrameLayout separatorSkeleton;

  public SkeletonFilterBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout filterSkeleton, @NonNull FrameLayout gridIconSkeleton,
      @NonNull FrameLayout separatorSkeleton) {
    this.rootView = rootView;
    this.filterSkeleton = filterSkeleton;
    this.gridIconSkeleton = gridIconSkeleton;
    this.separatorSkeleton = separatorSkeleton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonFilterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after leaving the labelled block it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.filter_skeleton;
      FrameLayout filterSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (filterSkeleton == null) {
        break missingId;
      }

      id = R.id.list_grid_icon_skeleton;
      FrameLayout gridIconSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (gridIconSkeleton == null) {
        break missingId;
      }

      id = R.id.separator_two_skeleton;
      FrameLayout separatorSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (separatorSkeleton == null) {
        break missingId;
      }

      // The root passed in must itself be a ShimmerFrameLayout, or this cast throws
      // ClassCastException.
      return new SkeletonFilterBinding((ShimmerFrameLayout) rootView, filterSkeleton,
          gridIconSkeleton, separatorSkeleton);
    }
    // Example: if only filter_skeleton exists, id still holds list_grid_icon_skeleton and the
    // message gives that child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
