/*
 * Binds a ConstraintLayout skeleton placeholder to a divider and three ImageViews for the image,
 * name and price slots. bind looks up six children in turn, including two RelativeLayout
 * containers that must be present but are not kept. It then calls the constructor, whose parameter
 * order puts the root last. A missing child, or a root of another type, stops binding with an
 * exception.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class ItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView homeTeaserItemImageSkeletonAnimation;

  @NonNull
  public final ImageView nameSkeletonAnimation;

  @NonNull
  public final ImageView priceSkeletonAnimation;

  /**
   * The root comes last here although it is the first field, so positional callers must pass it at
   * the end.
   */
  public ItemSkeletonBinding(@NonNull View dividerView,
      @NonNull ImageView homeTeaserItemImageSkeletonAnimation,
      @NonNull ImageView nameSkeletonAnimation, @NonNull ImageView priceSkeletonAnimation,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.homeTeaserItemImageSkeletonAnimation = homeTeaserItemImageSkeletonAnimation;
    this.nameSkeletonAnimation = nameSkeletonAnimation;
    this.priceSkeletonAnimation = priceSkeletonAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This RelativeLayout and name_skeleton below are checked only for presence. If either is
      // absent, binding fails even though no field holds them.
      id = R.id.home_teaser_item_image_skeleton;
      RelativeLayout homeTeaserItemImageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (homeTeaserItemImageSkeleton == null) {
        break missingId;
      }

      id = R.id.home_teaser_item_image_skeleton_animation;
      ImageView homeTeaserItemImageSkeletonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (homeTeaserItemImageSkeletonAnimation == null) {
        break missingId;
      }

      id = R.id.name_skeleton;
      RelativeLayout nameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (nameSkeleton == null) {
        break missingId;
      }

      id = R.id.name_skeleton_animation;
      ImageView nameSkeletonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (nameSkeletonAnimation == null) {
        break missingId;
      }

      // No price container is checked. Only the view with price_skeleton_animation is required for
      // the price slot.
      id = R.id.price_skeleton_animation;
      ImageView priceSkeletonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (priceSkeletonAnimation == null) {
        break missingId;
      }

      return new ItemSkeletonBinding(dividerView, homeTeaserItemImageSkeletonAnimation,
          nameSkeletonAnimation, priceSkeletonAnimation, (ConstraintLayout) rootView);
    }
    // id holds the failed lookup. For example, with divider found and
    // home_teaser_item_image_skeleton missing, the message names home_teaser_item_image_skeleton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
