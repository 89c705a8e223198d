/*
 * Inflates the catalog carousel layout and collects its content area, header, horizontal list and
 * shimmer skeleton into one holder. inflate looks up each required view in order, binding the
 * header through SeltaRiaBinding and wrapping the skeleton root in ShimmerBinding3. If any view is
 * missing, it throws a NullPointerException naming that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public final class CatalogCarouselBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SeltaRiaBinding headerBinding;

    @NonNull
    public final HorizontalListView carouselList;

    @NonNull
    public final ShimmerBinding3 skeletonBinding;

    public CatalogCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
                                  @NonNull SeltaRiaBinding headerBinding, @NonNull HorizontalListView carouselList,
                                  @NonNull ShimmerBinding3 skeletonBinding) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.carouselList = carouselList;
        this.skeletonBinding = skeletonBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToParent is false; parent only supplies layout parameters, and the caller adds the
        // root itself.
        View root = inflater.inflate(R.layout.catalog_carousel_widget, parent, false);
        // id always holds the ID being looked up, so the exception below names the first view that
        // was missing.
        int id = R.id.carousel_content;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, R.id.carousel_content);
        if (contentLayout != null) {
            id = R.id.carousel_header;
            View header = ViewBindings.findChildViewById(root, R.id.carousel_header);
            if (header != null) {
                // The header is bound as soon as it is found, before the remaining views are
                // checked.
                SeltaRiaBinding headerBinding = SeltaRiaBinding.bind(header);
                id = R.id.carousel_list;
                HorizontalListView carouselList = ViewBindings.findChildViewById(root, R.id.carousel_list);
                if (carouselList != null) {
                    id = R.id.carousel_skeleton;
                    View skeletonView = ViewBindings.findChildViewById(root, R.id.carousel_skeleton);
                    if (skeletonView != null) {
                        // The skeleton's three child frames are only checked for presence; none of
                        // them is stored in the result.
                        int skeletonId = R.id.pdv_skeleton_view1;
                        LinearLayoutCompat viewSkeletonFrame = ViewBindings.findChildViewById(skeletonView, R.id.pdv_skeleton_view1);
                        if (viewSkeletonFrame != null) {
                            skeletonId = R.id.pdv_skeleton_view2;
                            LinearLayoutCompat viewSkeletonFrame1 = ViewBindings.findChildViewById(skeletonView, R.id.pdv_skeleton_view2);
                            if (viewSkeletonFrame1 != null) {
                                skeletonId = R.id.pdv_skeleton_view3;
                                LinearLayoutCompat viewSkeletonFrame2 = ViewBindings.findChildViewById(skeletonView, R.id.pdv_skeleton_view3);
                                if (viewSkeletonFrame2 != null) {
                                    // The skeleton root must be a ShimmerFrameLayout, or this cast
                                    // throws.
                                    ShimmerFrameLayout skeletonLayout = (ShimmerFrameLayout) skeletonView;
                                    ShimmerBinding3 skeletonBinding = new ShimmerBinding3(skeletonLayout);
                                    return new CatalogCarouselBinding((ConstraintLayout) root, contentLayout, headerBinding, carouselList, skeletonBinding);
                                }
                            }
                        }
                        // skeletonId is resolved against the skeleton view, so the message names
                        // the missing skeleton child.
                        String resourceName = skeletonView.getResources().getResourceName(skeletonId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
