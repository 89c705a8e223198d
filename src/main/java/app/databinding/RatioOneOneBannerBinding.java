/*
 * Inflates a banner layout with a ConstraintLayout root and binds it in one step: two content
 * layouts, a header, a skeleton, two banner images and a guideline. Four children are wrapped in
 * their own binding classes by calling those classes' bind methods on the found view, so nested
 * bindings are built while the outer lookup proceeds. Lookups run in a fixed order, and the first
 * missing id ends with a NullPointerException. The constructor receives the guideline first and
 * the header last.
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

public final class RatioOneOneBannerBinding implements ViewBinding {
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
  public final BannerImageBinding catalogBannerFirstImage;

  @NonNull
  public final BannerImageBinding catalogBannerSecondImage;

  @NonNull
  public final View guideline;

  public RatioOneOneBannerBinding(@NonNull View guideline, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContent, @NonNull ConstraintLayout bannerLayout,
      @NonNull CatalogSkeletonBinding skeleton,
      @NonNull BannerImageBinding catalogBannerFirstImage,
      @NonNull BannerImageBinding catalogBannerSecondImage,
      @NonNull SeltaRiaBinding header) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.header = header;
    this.bannerLayout = bannerLayout;
    this.skeleton = skeleton;
    this.catalogBannerFirstImage = catalogBannerFirstImage;
    this.catalogBannerSecondImage = catalogBannerSecondImage;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioOneOneBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates without attaching, so parent only supplies layout params. There is no attach
    // option, so the caller adds getRoot to a container itself.
    View rootView = inflater.inflate(R.layout.ratio_one_one_banner_layout, parent, false);
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.banner_content;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.banner_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the later lookups. An exception from
      // SeltaRiaBinding.bind propagates out of inflate directly, not through the missing-id
      // message.
      SeltaRiaBinding binding_header = SeltaRiaBinding.bind(header);

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The cast happens partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before the skeleton is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.banner_skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // CatalogSkeletonBinding.bind also requires a catalog_skeleton_img child and a
      // ShimmerFrameLayout type, so a skeleton lacking either throws from there.
      CatalogSkeletonBinding binding_skeleton = CatalogSkeletonBinding.bind(skeleton);

      id = R.id.catalog_banner_first_image;
      View catalogBannerFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogBannerFirstImage == null) {
        break missingId;
      }
      BannerImageBinding binding_catalogBannerFirstImage = BannerImageBinding.bind(catalogBannerFirstImage);

      id = R.id.catalog_banner_second_image;
      View catalogBannerSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogBannerSecondImage == null) {
        break missingId;
      }
      BannerImageBinding binding_catalogBannerSecondImage = BannerImageBinding.bind(catalogBannerSecondImage);

      // This id comes from a different R class than the others. The guideline is looked up last,
      // so its absence is reported only after every nested binding was built.
      id = com.my.galtetia.R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new RatioOneOneBannerBinding(guideline, root, bannerContent, bannerLayout,
          binding_skeleton, binding_catalogBannerFirstImage, binding_catalogBannerSecondImage,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
