/*
 * Inflates ratio_five_two_banner_layout without attaching it to the parent, then wraps its
 * children in typed fields: plain ConstraintLayouts, a guideline view, and nested bindings for the
 * header, the skeleton and two banner images. inflate looks up each child by ID in a fixed order,
 * builds each nested binding from the view it finds, and throws an exception naming the first
 * missing ID.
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

public final class RatioFiveTwoBannerBinding implements ViewBinding {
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
   * The parameter order differs from the field order, with the guideline first and the header
   * last, so callers must follow this parameter list.
   */
  public RatioFiveTwoBannerBinding(@NonNull View guideline, @NonNull ConstraintLayout rootView,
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
  public static RatioFiveTwoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // getRoot() to a view group itself.
    View rootView = inflater.inflate(R.layout.ratio_five_two_banner_layout, parent, false);
    int id;
    missingId: {
      id = R.id.banner_content;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException instead of the missing-ID exception.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.banner_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, so an exception from
      // SeltaRiaBinding.bind surfaces before any later ID is checked.
      SeltaRiaBinding binding_header = SeltaRiaBinding.bind(header);

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      CatalogSkeletonBinding binding_skeleton = CatalogSkeletonBinding.bind(skeleton);

      id = R.id.catalog_banner_first_image;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      BannerImageBinding binding_firstImage = BannerImageBinding.bindView(firstImage);

      id = R.id.catalog_banner_second_image;
      View secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      BannerImageBinding binding_secondImage = BannerImageBinding.bindView(secondImage);

      // the guideline id lives in a different resource package
      id = com.my.galtetia.R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new RatioFiveTwoBannerBinding(guideline, rootView2, bannerContent, bannerLayout,
          binding_skeleton, binding_firstImage, binding_secondImage, binding_header);
    }
    // id still holds the last ID assigned before the break, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
