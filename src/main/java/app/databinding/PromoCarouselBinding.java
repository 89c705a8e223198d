/*
 * Inflates the promo carousel layout and binds its content and header ConstraintLayouts, a
 * HorizontalListView, a title TextView and a shimmer skeleton wrapped in ShimmerBinding6. inflate
 * reuses a single id variable, setting it before each lookup, so the one throw at the end names
 * whichever view was missing. The skeleton's two placeholder rows are checked for presence but not
 * kept, and only the shimmer layout goes into the nested binding. The three getters return the
 * same objects as the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public final class PromoCarouselBinding implements ViewBinding {
    @NonNull
    public final HorizontalListView carouselList;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShimmerBinding6 skeletonBinding;
    @NonNull
    public final TextView titleView;

    public PromoCarouselBinding(@NonNull ConstraintLayout root2, @NonNull ConstraintLayout contentLayout2, @NonNull HorizontalListView carouselList2, @NonNull ShimmerBinding6 skeletonBinding2, @NonNull ConstraintLayout headerLayout2, @NonNull TextView titleView2) {
        this.root = root2;
        this.contentLayout = contentLayout2;
        this.carouselList = carouselList2;
        this.skeletonBinding = skeletonBinding2;
        this.headerLayout = headerLayout2;
        this.titleView = titleView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /** The carousel_skeleton view under its id's name, as PromoCarouselViewHolder reads it. */
    @NonNull
    public ShimmerBinding6 getCarouselSkeleton() {
        return this.skeletonBinding;
    }

    /** The promo_carousel_header view under its id's name. */
    @NonNull
    public ConstraintLayout getPromoCarouselHeader() {
        return this.headerLayout;
    }

    /** The carousel_content view under its id's name. */
    @NonNull
    public ConstraintLayout getCarouselContent() {
        return this.contentLayout;
    }

    @NonNull
    public static PromoCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the returned root is not yet inside parent, and the caller
        // adds it.
        View rootView = inflater.inflate(R.layout.promo_carousel, parent, false);
        int id = R.id.carousel_content;
        // Lookups run in a fixed order of content, list, skeleton, header and title, and a failure
        // stops the chain at that view.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.carousel_list;
            HorizontalListView carouselList = (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
            if (carouselList != null) {
                id = R.id.carousel_skeleton;
                View skeletonView = ViewBindings.findChildViewById(rootView, id);
                if (skeletonView != null) {
                    // The skeleton layout must contain both placeholder rows
                    int skeletonId = R.id.pdv_skeleton_view1;
                    // A missing placeholder throws at once, with an id resolved from
                    // skeletonView's resources, rather than falling through to the shared throw.
                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(skeletonView, skeletonId)) == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(skeletonView.getResources().getResourceName(skeletonId)));
                    }
                    skeletonId = R.id.pdv_skeleton_view2;
                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(skeletonView, skeletonId)) == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(skeletonView.getResources().getResourceName(skeletonId)));
                    }
                    // The cast requires the skeleton root to be a ShimmerFrameLayout, and any
                    // other type throws ClassCastException.
                    ShimmerBinding6 skeletonBinding = new ShimmerBinding6((ShimmerFrameLayout) skeletonView);
                    id = R.id.promo_carousel_header;
                    // The header is looked up after the skeleton, so a layout missing both reports
                    // the skeleton's id.
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (headerLayout != null) {
                        id = R.id.promo_carousel_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            // The rootView cast requires the layout root to be a ConstraintLayout.
                            return new PromoCarouselBinding((ConstraintLayout) rootView, contentLayout, carouselList, skeletonBinding, headerLayout, titleView);
                        }
                    }
                }
            }
        }
        // For example, if promo_carousel_title is absent, id was last set to it and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
