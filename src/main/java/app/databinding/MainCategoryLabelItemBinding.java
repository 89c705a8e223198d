/*
 * Inflates or binds one title row of the categories tab. inflate inflates without attaching,
 * optionally adds the root to the parent, and calls bind. bind looks up the content container, the
 * included skeleton and the title; it wraps the skeleton, cast to ShimmerFrameLayout, in a
 * ShimmerOnlyBinding, and throws on the first view that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

/**
 * Binding of one main category title row of the categories tab (main_category_label_item): the
 * title inside its content container, and a shimmer skeleton shown while the titles load.
 */
public final class MainCategoryLabelItemBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerMainCategoriesItemContent;

  @NonNull
  public final ShimmerOnlyBinding containerMainCategoriesItemSkeleton;

  @NonNull
  public final TextView tvMainCategoryTitle;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * field is non-null.
   */
  private MainCategoryLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerMainCategoriesItemContent,
      @NonNull ShimmerOnlyBinding containerMainCategoriesItemSkeleton,
      @NonNull TextView tvMainCategoryTitle) {
    this.rootView = rootView;
    this.containerMainCategoriesItemContent = containerMainCategoriesItemContent;
    this.containerMainCategoriesItemSkeleton = containerMainCategoriesItemSkeleton;
    this.tvMainCategoryTitle = tvMainCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoryLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params, but attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.main_category_label_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child must exist, or a NullPointerException names the first missing one.
   */
  @NonNull
  public static MainCategoryLabelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id holding the failing view's id.
    missingId: {
      id = R.id.container_main_categories_item_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.container_main_categories_item_skeleton;
      // The skeleton is looked up as a plain View, because the root of the include is wrapped
      // below rather than stored directly.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.tv_main_category_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If the skeleton include's root is not a ShimmerFrameLayout, this cast throws a
      // ClassCastException after all lookups have already succeeded.
      return new MainCategoryLabelItemBinding((ConstraintLayout) rootView, content,
          new ShimmerOnlyBinding((ShimmerFrameLayout) skeleton), title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
