/*
 * Inflates the catalog thumbnail widget layout unattached and collects its product list, header,
 * content layout and skeleton into a holder. The header and skeleton are includes whose children
 * are resolved by their own bind methods. Any missing outer id stops the build with a
 * NullPointerException naming that id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public final class FenroVelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HorizontalListView products;

  @NonNull
  public final SeltaRiaBinding catalogWidgetHeader;

  @NonNull
  public final ConstraintLayout thumbnailContent;

  @NonNull
  public final ThumbnailSkeletonBinding thumbnailSkeletonContainer;

  public FenroVelBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalListView products, @NonNull SeltaRiaBinding catalogWidgetHeader,
      @NonNull ConstraintLayout thumbnailContent,
      @NonNull ThumbnailSkeletonBinding thumbnailSkeletonContainer) {
    this.rootView = rootView;
    this.products = products;
    this.catalogWidgetHeader = catalogWidgetHeader;
    this.thumbnailContent = thumbnailContent;
    this.thumbnailSkeletonContainer = thumbnailSkeletonContainer;
  }

  @NonNull
  public static FenroVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller attaches the
    // returned root.
    View rootView = inflater.inflate(R.layout.catalog_thumbnail_widget, parent, false);
    int id;
    // Each failed lookup breaks here with id set to the failing id; a full success returns from
    // inside the block.
    missingId: {
      id = R.id.catalog_thumbnail_products;
      HorizontalListView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.catalog_widget_header;
      View catalogWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (catalogWidgetHeader == null) {
        break missingId;
      }
      // Bound immediately after its lookup, so any failure inside SeltaRiaBinding.bind surfaces
      // before thumbnail_content is even checked.
      SeltaRiaBinding binding_header = SeltaRiaBinding.bind(catalogWidgetHeader);

      id = R.id.thumbnail_content;
      ConstraintLayout thumbnailContent = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContent == null) {
        break missingId;
      }

      id = R.id.thumbnail_skeleton_container;
      View thumbnailSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailSkeletonContainer == null) {
        break missingId;
      }
      // Skeleton children are resolved by ThumbnailSkeletonBinding.bind, not here, so their
      // requirements live in that class.
      ThumbnailSkeletonBinding binding_skeletonContainer =
          ThumbnailSkeletonBinding.bind(thumbnailSkeletonContainer);

      return new FenroVelBinding((FrameLayout) rootView, products, binding_header, thumbnailContent,
          binding_skeletonContainer);
    }
    // Reached only through break missingId. If thumbnail_content is absent, the products and
    // header steps have passed and the message names thumbnail_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
