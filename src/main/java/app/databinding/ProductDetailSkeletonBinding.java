/*
 * Holds a ShimmerFrameLayout root and four placeholder views from one inflated layout. bind looks
 * up each placeholder by id under the given root, throws NullPointerException naming the first
 * missing id, and only then casts the root to ShimmerFrameLayout, which throws ClassCastException
 * for any other root type. The constructor only stores the references, and getRoot returns the
 * shimmer root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

/**
 * Product detail skeleton shimmer layout implementation
 */
public final class ProductDetailSkeletonBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerRoot;

    @NonNull
    public final View skeletonView1;

    @NonNull
    public final View skeletonView3;

    @NonNull
    public final View skeletonView4;

    @NonNull
    public final View skeletonView5;

    /**
     * Every placeholder argument is a plain View and all are positional, so swapping two of them
     * compiles but fills the wrong field.
     */
    public ProductDetailSkeletonBinding(
            @NonNull ShimmerFrameLayout shimmerRoot,
            @NonNull View skeletonView1,
            @NonNull View skeletonView3,
            @NonNull View skeletonView4,
            @NonNull View skeletonView5) {
        this.shimmerRoot = shimmerRoot;
        this.skeletonView1   = skeletonView1;
        this.skeletonView3   = skeletonView3;
        this.skeletonView4   = skeletonView4;
        this.skeletonView5   = skeletonView5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returning the shimmer root lets the caller add, remove or start this layout as a single
        // view.
        return shimmerRoot;
    }


    @NonNull
    public static ProductDetailSkeletonBinding bind(@NonNull View rootView) {

        // The lookups run in the order 1, 3, 4, 5, so a layout missing several of these ids
        // reports the first one in that order.
        View skeletonView1 = ViewBindings.findChildViewById(rootView, R.id.pdv_skeleton_view1);
        if (skeletonView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.pdv_skeleton_view1)));
        }

        View skeletonView3 = ViewBindings.findChildViewById(rootView, R.id.pdv_skeleton_view3);
        if (skeletonView3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.pdv_skeleton_view3)));
        }

        View skeletonView4 = ViewBindings.findChildViewById(rootView, R.id.pdv_skeleton_view4);
        if (skeletonView4 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.pdv_skeleton_view4)));
        }

        View skeletonView5 = ViewBindings.findChildViewById(rootView, R.id.pdv_skeleton_view5);
        if (skeletonView5 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.pdv_skeleton_view5)));
        }

        // The root is cast only after all four placeholders are found, so a missing child is
        // reported before a wrong root type.
        return new ProductDetailSkeletonBinding((ShimmerFrameLayout) rootView,
                skeletonView1,
                skeletonView3,
                skeletonView4,
                skeletonView5);
    }
}
