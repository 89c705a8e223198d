/*
 * Binds a banner layout with a header, a loading skeleton and two images. inflate builds the
 * layout without attaching it, then looks up seven children in a fixed order. The header, the
 * skeleton and both images are each wrapped at once by their own binding's bind, while the other
 * children are kept as views. The first child not found stops the lookups and raises a
 * NullPointerException naming its resource.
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

public final class RatioThreeOneBannerBinding implements ViewBinding {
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
     * guideline comes first here though it is stored last. rootView, bannerContent and
     * bannerLayout are all ConstraintLayouts, and both images are BannerImageBindings, so swapped
     * arguments of those types compile without error.
     */
    public RatioThreeOneBannerBinding(@NonNull View guideline, @NonNull ConstraintLayout rootView,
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
    public static RatioThreeOneBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false and no parameter allows attaching, so the caller must add the
        // returned root to a parent itself.
        View root = inflater.inflate(R.layout.ratio_three_one_banner_layout, parent, false);
        int id;
        missingId: {
            id = R.id.banner_content;
            // The constant passed here is the same value just stored in id, which the failure
            // message relies on.
            ConstraintLayout bannerContent = ViewBindings.findChildViewById(root, R.id.banner_content);
            if (bannerContent == null) {
                break missingId;
            }

            id = R.id.banner_header;
            View bannerHeader = ViewBindings.findChildViewById(root, R.id.banner_header);
            if (bannerHeader == null) {
                break missingId;
            }
            // The included header is bound as soon as its root is found, so a missing view inside
            // it fails from SeltaRiaBinding.bind before the later lookups run.
            SeltaRiaBinding bindingBannerHeader = SeltaRiaBinding.bind(bannerHeader);

            id = R.id.banner_layout;
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(root, R.id.banner_layout);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.banner_skeleton;
            View bannerSkeleton = ViewBindings.findChildViewById(root, R.id.banner_skeleton);
            if (bannerSkeleton == null) {
                break missingId;
            }
            // As with the header, a view missing inside the skeleton fails from its own bind
            // before the image lookups run.
            CatalogSkeletonBinding bindingBannerSkeleton = CatalogSkeletonBinding.bind(bannerSkeleton);

            id = R.id.catalog_banner_first_image;
            View catalogBannerFirstImage = ViewBindings.findChildViewById(root, R.id.catalog_banner_first_image);
            if (catalogBannerFirstImage == null) {
                break missingId;
            }
            // Both images use the same binding type, so the first and second lookups must keep
            // their order to land in the right fields.
            BannerImageBinding firstImage = BannerImageBinding.bind(catalogBannerFirstImage);

            id = R.id.catalog_banner_second_image;
            View catalogBannerSecondImage = ViewBindings.findChildViewById(root, R.id.catalog_banner_second_image);
            if (catalogBannerSecondImage == null) {
                break missingId;
            }
            BannerImageBinding secondImage = BannerImageBinding.bind(catalogBannerSecondImage);

            // The guideline ID comes from a library's R class rather than the app's, so the layout
            // must use that library ID for this lookup to succeed.
            id = com.my.galtetia.R.id.guideline;
            View guideline = ViewBindings.findChildViewById(root, com.my.galtetia.R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed, so a root of the wrong type
            // throws ClassCastException rather than the missing-view error.
            return new RatioThreeOneBannerBinding(guideline, (ConstraintLayout) root, bannerContent,
                    bannerLayout, bindingBannerSkeleton, firstImage, secondImage,
                    bindingBannerHeader);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
