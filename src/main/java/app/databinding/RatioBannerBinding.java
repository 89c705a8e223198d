/*
 * Inflates a banner layout and binds its parts in one step: two ConstraintLayouts, a guideline
 * view, and four nested bindings for the header, the skeleton and the two banner images. Each
 * child is looked up by id in order, and each nested binding is created right after its view is
 * found. The first missing id stops the lookup and is reported in the thrown exception. The
 * resulting object keeps every part, so callers can reach both the views and the nested bindings.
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

public final class RatioBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContent;

  @NonNull
  public final SeltaRiaBinding header;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final CatalogSkeletonBinding skeleton;

  @NonNull
  public final BannerImageBinding firstImage;

  @NonNull
  public final BannerImageBinding secondImage;

  @NonNull
  public final View guideline;

  /**
   * Takes the guideline first and the header last, an order that differs from the field order, so
   * callers must match this signature.
   */
  public RatioBannerBinding(@NonNull View guideline, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContent, @NonNull ConstraintLayout bannerLayout,
      @NonNull CatalogSkeletonBinding skeleton, @NonNull BannerImageBinding firstImage,
      @NonNull BannerImageBinding secondImage, @NonNull SeltaRiaBinding header) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.header = header;
    this.bannerLayout = bannerLayout;
    this.skeleton = skeleton;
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
  public static RatioBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Unlike the other inflate methods shown, this one has no attach flag and never adds the root
    // to parent, which serves only to supply layout parameters.
    View root = inflater.inflate(R.layout.ratio_three_four_banner_layout, parent, false);
    int id;
    missingId: {
      id = R.id.banner_content;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(root, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.banner_header;
      View header = ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups, so it already exists by the
      // time later views are searched.
      SeltaRiaBinding headerBinding = SeltaRiaBinding.bind(header);

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(root, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_skeleton;
      View skeleton = ViewBindings.findChildViewById(root, id);
      if (skeleton == null) {
        break missingId;
      }
      CatalogSkeletonBinding skeletonBinding = CatalogSkeletonBinding.bind(skeleton);

      id = R.id.catalog_banner_first_image;
      View firstImage = ViewBindings.findChildViewById(root, id);
      if (firstImage == null) {
        break missingId;
      }
      BannerImageBinding firstImageBinding = BannerImageBinding.bind(firstImage);

      id = R.id.catalog_banner_second_image;
      View secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }
      BannerImageBinding secondImageBinding = BannerImageBinding.bind(secondImage);

      // This id comes from com.my.galtetia.R, not from the app's own R class.
      id = com.my.galtetia.R.id.guideline;
      View guideline = ViewBindings.findChildViewById(root, id);
      if (guideline == null) {
        break missingId;
      }

      // Casting the inflated root to ConstraintLayout relies on that being the layout's root type.
      return new RatioBannerBinding(guideline, (ConstraintLayout) root, bannerContent,
          bannerLayout, skeletonBinding, firstImageBinding, secondImageBinding, headerBinding);
    }
    // id still holds the last id tried, so when the second image is missing the message names that
    // image's resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
