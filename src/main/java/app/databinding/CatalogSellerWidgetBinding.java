/*
 * Inflates the catalog seller widget layout and wraps its root together with two nested bindings,
 * a seller header and a thumbnail skeleton, each bound from an included child view. The lookups
 * run in a fixed order, and any missing child aborts with an error naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class CatalogSellerWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SellerHeaderBinding icSellerHeader;

  @NonNull
  public final ThumbnailSkeletonBinding sellerSkeletonContainer;

  public CatalogSellerWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SellerHeaderBinding sellerHeader, @NonNull ThumbnailSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.icSellerHeader = sellerHeader;
    this.sellerSkeletonContainer = skeleton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogSellerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters and may
    // be null; the caller adds getRoot() itself.
    View root = inflater.inflate(R.layout.catalog_seller_widget, parent, false);
    int id;
    // id always holds the id being looked up when a check fails, so falling out of the block leads
    // to an error naming exactly that view. For example, a missing seller_skeleton_container
    // reports its own name, not ic_seller_header's.
    missingId: {
      id = R.id.ic_seller_header;
      View icSellerHeader = ViewBindings.findChildViewById(root, id);
      if (icSellerHeader != null) {
        SellerHeaderBinding binding_icSellerHeader = SellerHeaderBinding.bind(icSellerHeader);
        id = R.id.seller_skeleton_container;
        View sellerSkeletonContainer = ViewBindings.findChildViewById(root, id);
        if (sellerSkeletonContainer != null) {
          ThumbnailSkeletonBinding binding_sellerSkeletonContainer = ThumbnailSkeletonBinding.bind(sellerSkeletonContainer);
          return new CatalogSellerWidgetBinding((ConstraintLayout) root, binding_icSellerHeader, binding_sellerSkeletonContainer);
        }
      }
      break missingId;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
