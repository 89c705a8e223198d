/*
 * Wraps a shimmer loading skeleton inflated elsewhere. bind takes its root, checks for six
 * children in a fixed order and keeps the two separators and three skeleton views in final fields.
 * The first child not found stops the checks and raises a NullPointerException naming that ID. The
 * root is cast to ShimmerFrameLayout only when all six are found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class ShimmerSkeletonBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View skeletonView1;

    @NonNull
    public final View skeletonView2;

    @NonNull
    public final View skeletonView4;

    /**
     * All five view parameters are plain Views, so swapping two of them compiles without error;
     * pass them in this order, as the bind call below does.
     */
    public ShimmerSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull View separator1, @NonNull View separator2, @NonNull View skeletonView1,
            @NonNull View skeletonView2, @NonNull View skeletonView4) {
        this.rootView = rootView;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.skeletonView1 = skeletonView1;
        this.skeletonView2 = skeletonView2;
        this.skeletonView4 = skeletonView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerSkeletonBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.newsfeed_skeleton_image_gallery;
            LinearLayout newsfeedSkeletonImageGallery = ViewBindings.findChildViewById(rootView, id);
            if (newsfeedSkeletonImageGallery == null) {
                break missingId;
            }

            id = R.id.newsfeed_skeleton_separator1;
            View newsfeedSkeletonSeparator1 = ViewBindings.findChildViewById(rootView, id);
            if (newsfeedSkeletonSeparator1 == null) {
                break missingId;
            }

            id = R.id.newsfeed_skeleton_separator2;
            View newsfeedSkeletonSeparator2 = ViewBindings.findChildViewById(rootView, id);
            if (newsfeedSkeletonSeparator2 == null) {
                break missingId;
            }

            id = R.id.newsfeed_skeleton_view1;
            View newsfeedSkeletonView1 = ViewBindings.findChildViewById(rootView, id);
            if (newsfeedSkeletonView1 == null) {
                break missingId;
            }

            id = R.id.newsfeed_skeleton_view2;
            View newsfeedSkeletonView2 = ViewBindings.findChildViewById(rootView, id);
            if (newsfeedSkeletonView2 == null) {
                break missingId;
            }

            id = R.id.newsfeed_skeleton_view4;
            View newsfeedSkeletonView4 = ViewBindings.findChildViewById(rootView, id);
            if (newsfeedSkeletonView4 == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a missing child is reported before a wrong root
            // type could be.
            return new ShimmerSkeletonBinding((ShimmerFrameLayout) rootView,
                    newsfeedSkeletonSeparator1, newsfeedSkeletonSeparator2, newsfeedSkeletonView1,
                    newsfeedSkeletonView2, newsfeedSkeletonView4);
        }
        // getResourceName gives the package-qualified name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
