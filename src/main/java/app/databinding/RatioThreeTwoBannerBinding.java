/*
 * Inflates the banner layout and binds its children in one step. inflate finds each required child
 * in a fixed order, binds the nested header, skeleton and two image layouts as soon as each is
 * found, and builds the binding from the results. A missing child aborts with a
 * NullPointerException naming that child's id.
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

public final class RatioThreeTwoBannerBinding implements ViewBinding {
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
  public final View guideline;

  @NonNull
  public final BannerImageBinding secondImage;

  /**
   * Parameter order differs from field order: guideline comes first and bannerHeader last, so
   * positional callers must follow this list.
   */
  public RatioThreeTwoBannerBinding(@NonNull View guideline, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContent, @NonNull ConstraintLayout bannerLayout,
      @NonNull CatalogSkeletonBinding bannerSkeleton, @NonNull BannerImageBinding firstImage,
      @NonNull BannerImageBinding secondImage, @NonNull SeltaRiaBinding bannerHeader) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.bannerHeader = bannerHeader;
    this.bannerLayout = bannerLayout;
    this.bannerSkeleton = bannerSkeleton;
    this.firstImage = firstImage;
    this.guideline = guideline;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioThreeTwoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: parent, which may be null, only supplies layout parameters, and the
    // caller must add the returned root to a view group itself.
    View rootView = inflater.inflate(R.layout.ratio_three_two_banner_layout, parent, false);
    int id;
    // Each id is stored before its lookup, so the message thrown after the block names the first
    // child not found.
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
      // Nested binds run right after each lookup, so any failure inside them happens before the
      // remaining ids are checked.
      SeltaRiaBinding bindingBannerHeader = SeltaRiaBinding.bind(bannerHeader);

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
      CatalogSkeletonBinding bindingBannerSkeleton = CatalogSkeletonBinding.bind(bannerSkeleton);

      // The inflated root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout ratioLayout = (ConstraintLayout) rootView;

      id = R.id.catalog_banner_first_image;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      BannerImageBinding bindingFirstImage = BannerImageBinding.bind(firstImage);

      id = R.id.catalog_banner_second_image;
      View secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      BannerImageBinding bindingSecondImage = BannerImageBinding.bind(secondImage);

      // This id comes from the R class of another package, not from the app's own R.
      id = com.my.galtetia.R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new RatioThreeTwoBannerBinding(guideline, ratioLayout, bannerContent, bannerLayout,
          bindingBannerSkeleton, bindingFirstImage, bindingSecondImage, bindingBannerHeader);
    }
    // getResourceName gives the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
