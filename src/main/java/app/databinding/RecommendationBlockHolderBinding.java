/*
 * Inflates the order-success recommendation block and checks four required children in a fixed
 * order: content container, horizontal list, section title and skeleton container. Each lookup is
 * nested inside the success of the previous one. The local id always holds the id being looked up,
 * so a failed check falls through to a single throw that names the first child not found. The
 * skeleton child is wrapped through SkeletonViewsBinding.bind, so that nested binding is built
 * only after the three plain views are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public final class RecommendationBlockHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final HorizontalListView recommendationList;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final SkeletonViewsBinding skeletonContainer;

    public RecommendationBlockHolderBinding(@NonNull FrameLayout root, @NonNull LinearLayout contentContainer, @NonNull HorizontalListView recommendationList, @NonNull TextView sectionTitle, @NonNull SkeletonViewsBinding skeletonBinding) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.recommendationList = recommendationList;
        this.sectionTitle = sectionTitle;
        this.skeletonContainer = skeletonBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RecommendationBlockHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attach set to false, the parent only supplies layout params to the inflated root,
        // and the caller must add the view itself; a null parent is allowed.
        View root = inflater.inflate(R.layout.order_success_recommendation_block_holder, parent, /* attachToParent= */ false);
        // Reassigned before each lookup, so after any failed check it holds the id of the view
        // that was missing.
        int id = R.id.content_container;
        LinearLayout contentContainer = ViewBindings.findChildViewById(root, id);
        if (contentContainer != null) {
            id = R.id.recommendation_horizontal_list;
            HorizontalListView recommendationList = ViewBindings.findChildViewById(root, id);
            if (recommendationList != null) {
                id = R.id.recommendation_section_title;
                TextView sectionTitle = ViewBindings.findChildViewById(root, id);
                if (sectionTitle != null) {
                    id = R.id.skeleton_container;
                    View skeletonContainer = ViewBindings.findChildViewById(root, id);
                    if (skeletonContainer != null) {
                        // Only the skeleton container is found here; its own required children are
                        // checked inside SkeletonViewsBinding.bind.
                        SkeletonViewsBinding skeletonBinding = SkeletonViewsBinding.bind(skeletonContainer);

                        return new RecommendationBlockHolderBinding((FrameLayout) root, contentContainer, recommendationList, sectionTitle, skeletonBinding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into a
        // readable name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
