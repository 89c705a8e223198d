/*
 * Inflates the two-to-one banner layout and resolves its two containers, header, skeleton, two
 * images and guideline into one holder. The children are found by id one after another. The
 * header, the skeleton and each image are wrapped in their own binding as soon as their view is
 * found. The first view that is not found ends the sequence with a NullPointerException naming it.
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

public final class RatioTwoOneBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContent;

  @NonNull
  public final SeltaRiaBinding bannerHeader;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final CatalogSkeletonBinding bannerSkeleton;

  @NonNull
  public final BannerImageBinding firstImage;

  @NonNull
  public final BannerImageBinding secondImage;

  @NonNull
  public final View guideline;

  /**
   * The parameter order differs from the field order, with guideline first and the header binding
   * last, so callers must pass the views in this order.
   */
  public RatioTwoOneBannerBinding(@NonNull View guideline, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContent, @NonNull ConstraintLayout bannerLayout,
      @NonNull CatalogSkeletonBinding bannerSkeleton, @NonNull BannerImageBinding firstImage,
      @NonNull BannerImageBinding secondImage, @NonNull SeltaRiaBinding bannerHeader) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.bannerHeader = bannerHeader;
    this.bannerLayout = bannerLayout;
    this.bannerSkeleton = bannerSkeleton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioTwoOneBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToParent false, parent only supplies layout parameters and may be null; the
    // caller adds the returned root to a parent itself.
    View rootView = inflater.inflate(R.layout.ratio_two_one_banner_layout, parent, false);
    View guideline;
    int id;
    missingId: {
      id = R.id.banner_content;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.banner_header;
      View bannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeader == null) {
        break missingId;
      }
      // Each nested binding is created only once the null check has shown that its root view
      // exists.
      SeltaRiaBinding bannerHeaderBinding = SeltaRiaBinding.bind(bannerHeader);

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_skeleton;
      View bannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bannerSkeleton == null) {
        break missingId;
      }
      CatalogSkeletonBinding bannerSkeletonBinding = CatalogSkeletonBinding.bind(bannerSkeleton);

      // A root that is not a ConstraintLayout fails here with ClassCastException, before the image
      // and guideline lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.catalog_banner_first_image;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      BannerImageBinding firstImageBinding = BannerImageBinding.bindView(firstImage);

      id = R.id.catalog_banner_second_image;
      View secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      BannerImageBinding secondImageBinding = BannerImageBinding.bindView(secondImage);

      // This id comes from a different R class than the others, but it is still looked up in the
      // same inflated tree.
      id = com.my.galtetia.R.id.guideline;
      guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new RatioTwoOneBannerBinding(guideline, root, bannerContent, bannerLayout,
          bannerSkeletonBinding, firstImageBinding, secondImageBinding, bannerHeaderBinding);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
