/*
 * Inflates the ratio_five_four_banner_layout layout and binds its views, including four nested
 * bindings built from child views: a header, a skeleton and two banner images. inflate never
 * attaches the result to the parent. Required children are looked up in a fixed order, and the
 * first one missing stops inflate with an exception naming its id.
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

public final class RatioBannerBinding2 implements ViewBinding {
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
   * guideline is taken first and header last, unlike the field order; the two BannerImageBinding
   * parameters share a type, so swapping firstImage and secondImage still compiles.
   */
  public RatioBannerBinding2(@NonNull View guideline, @NonNull ConstraintLayout rootView,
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
  public static RatioBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.ratio_five_four_banner_layout, parent, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_content;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      // This cast runs after banner_content is found but before the other lookups, so a root that
      // is not a ConstraintLayout fails with ClassCastException even if later views are missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.banner_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Each nested binding is built from its child as soon as the child is found, so any
      // exception a nested bind throws comes before the remaining lookups run.
      SeltaRiaBinding header_ = SeltaRiaBinding.bind(header);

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
      CatalogSkeletonBinding skeleton_ = CatalogSkeletonBinding.bind(skeleton);

      id = R.id.catalog_banner_first_image;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      // bindView binds the child through data binding with the catalog_teaser_image_loadable
      // layout id; the second image is bound the same way.
      BannerImageBinding firstImage_ = BannerImageBinding.bindView(firstImage);

      id = R.id.catalog_banner_second_image;
      View secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      BannerImageBinding secondImage_ = BannerImageBinding.bindView(secondImage);

      // This id comes from a different R class than the others, yet it goes through the same
      // lookup and error path.
      id = com.my.galtetia.R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new RatioBannerBinding2(guideline, rootView_, bannerContent, bannerLayout,
          skeleton_, firstImage_, secondImage_, header_);
    }
    // The message carries the full resource name, for example package:id/banner_layout when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
