/*
 * Wraps a ShimmerFrameLayout root. bind requires a catalog_skeleton_img child to exist but keeps
 * no field for it, so the binding exposes only the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class CatalogSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public CatalogSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The child is fetched only to prove it is present. A layout without it throws a
      // NullPointerException naming catalog_skeleton_img.
      id = R.id.catalog_skeleton_img;
      LinearLayoutCompat catalogSkeletonImg = ViewBindings.findChildViewById(rootView, id);
      if (catalogSkeletonImg == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
      return new CatalogSkeletonBinding((ShimmerFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
