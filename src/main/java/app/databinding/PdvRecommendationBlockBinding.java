/*
 * Inflates the recommendation block layout and holds its root frame, content column, horizontal
 * list, title and a nested skeleton binding. inflate never attaches the view to the parent, which
 * only supplies layout parameters. It looks up each required child in turn and throws at the first
 * missing one, naming its id. The skeleton container view is wrapped through
 * SkeletonViewsBinding.bind.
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

public final class PdvRecommendationBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final HorizontalListView horizontalList;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final SkeletonViewsBinding skeletonContainer;

  /**
   * Stores views that were already found; it does no null checks of its own.
   */
  public PdvRecommendationBlockBinding(@NonNull final FrameLayout rootView,
      @NonNull final LinearLayout contentContainer, @NonNull final HorizontalListView horizontalList,
      @NonNull final TextView sectionTitle, @NonNull final SkeletonViewsBinding skeletonBinding) {
    this.rootLayout = rootView;
    this.contentContainer = contentContainer;
    this.horizontalList = horizontalList;
    this.sectionTitle = sectionTitle;
    this.skeletonContainer = skeletonBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PdvRecommendationBlockBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent) {
    // With attachToRoot false, the inflated layout root itself is returned, so the FrameLayout
    // cast below holds only if the layout's root is a FrameLayout.
    final View root = inflater.inflate(R.layout.pdv_recommendation_block_holder, parent, false);
    // id always holds the id currently being looked up. If the list is missing, for example, the
    // exception names pdv_recommendation_horizontal_list.
    int id = R.id.content_container;
    final LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
    if (contentContainer != null) {
      id = R.id.pdv_recommendation_horizontal_list;
      final HorizontalListView horizontalList =
          (HorizontalListView) ViewBindings.findChildViewById(root, id);
      if (horizontalList != null) {
        id = R.id.pdv_recommendation_section_title;
        final TextView sectionTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (sectionTitle != null) {
          id = R.id.skeleton_container;
          final View skeletonContainer = ViewBindings.findChildViewById(root, id);
          if (skeletonContainer != null) {
            final SkeletonViewsBinding skeletonBinding = SkeletonViewsBinding.bind(skeletonContainer);
            return new PdvRecommendationBlockBinding((FrameLayout) root, contentContainer,
                horizontalList, sectionTitle, skeletonBinding);
          }
        }
      }
    }
    // This is reached only when one of the lookups above returned null.
    throw new NullPointerException(
        "Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
