/*
 * Inflates the horizontal list widget layout and binds its see-all button, content
 * ConstraintLayout, HorizontalListView, title and shimmer skeleton. inflate checks each required
 * view in a fixed order. It then checks four placeholder children inside the skeleton and wraps
 * them, with the ShimmerFrameLayout, in a SkeletonViewsBinding. The first missing view stops the
 * chain with a NullPointerException naming its resource id, so a layout that drops or renames any
 * of these ids fails at inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public final class HorizontalListWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final HorizontalListView listView;
    @NonNull
    public final TextView seeAllButton;
    @NonNull
    public final SkeletonViewsBinding skeletonBinding;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView titleView;

    public HorizontalListWidgetBinding(@NonNull FrameLayout root2, @NonNull TextView seeAllButton2, @NonNull ConstraintLayout contentLayout2, @NonNull HorizontalListView listView2, @NonNull TextView titleView2, @NonNull SkeletonViewsBinding skeletonBinding2) {
        this.root = root2;
        this.seeAllButton = seeAllButton2;
        this.contentLayout = contentLayout2;
        this.listView = listView2;
        this.titleView = titleView2;
        this.skeletonBinding = skeletonBinding2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static HorizontalListWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params, and the caller must add
        // getRoot() to a container itself.
        View rootView = inflater.inflate(R.layout.horizontal_list_view_widget, parent, false);
        int id = R.id.bt_see_all;
        TextView seeAllButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (seeAllButton != null) {
            int id2 = R.id.cl_widget_content;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
            if (contentLayout != null) {
                int id3 = R.id.hlv_content;
                HorizontalListView listView = (HorizontalListView) ViewBindings.findChildViewById(rootView, id3);
                if (listView != null) {
                    int id4 = R.id.tv_widget_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (titleView != null) {
                        int id5 = R.id.widget_skeleton;
                        View skeletonView = ViewBindings.findChildViewById(rootView, id5);
                        if (skeletonView != null) {
                            // The skeleton view is cast to ShimmerFrameLayout, so a different view
                            // type here throws ClassCastException instead of the missing-view
                            // error.
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) skeletonView;
                            // The skeleton layout must contain all of its placeholder views
                            int skeletonId = R.id.skeleton_view1;
                            // These lookups search inside skeletonView, not rootView, so the ids
                            // must belong to the skeleton's own subtree.
                            View skeletonView1 = ViewBindings.findChildViewById(skeletonView, skeletonId);
                            if (skeletonView1 != null) {
                                skeletonId = R.id.skeleton_view3;
                                View skeletonView3 = ViewBindings.findChildViewById(skeletonView, skeletonId);
                                if (skeletonView3 != null) {
                                    skeletonId = R.id.skeleton_view4;
                                    View skeletonView4 = ViewBindings.findChildViewById(skeletonView, skeletonId);
                                    if (skeletonView4 != null) {
                                        skeletonId = R.id.skeleton_view5;
                                        View skeletonView5 = ViewBindings.findChildViewById(skeletonView, skeletonId);
                                        if (skeletonView5 != null) {
                                            // The four placeholder views and the shimmer layout go
                                            // into the nested binding, while the content views go
                                            // into the outer one.
                                            SkeletonViewsBinding skeletonWidgetBinding = new SkeletonViewsBinding(skeletonView1, skeletonView3, skeletonView4, skeletonView5, shimmerLayout);
                                            return new HorizontalListWidgetBinding((FrameLayout) rootView, seeAllButton, contentLayout, listView, titleView, skeletonWidgetBinding);
                                        }
                                    }
                                }
                            }
                            // Reached when any of the four skeleton children is absent. skeletonId
                            // is reassigned before each lookup, so it names the first child not
                            // found, resolved through the skeleton view's resources.
                            throw new NullPointerException("Missing required view with ID: ".concat(skeletonView.getResources().getResourceName(skeletonId)));
                        }
                        // Each else branch copies the id of the failed lookup into id. For
                        // example, a missing hlv_content leaves id equal to id3, and the final
                        // message names that resource.
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Also reached when seeAllButton is null, in which case id still equals bt_see_all from
        // its first assignment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
