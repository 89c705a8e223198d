/*
 * Binds a teaser header layout by finding each required child of the root by id and wrapping them,
 * together with a nested shimmer binding for the skeleton, in one object. bind checks the views in
 * a fixed order and throws for the first one that is absent, so a layout missing several views
 * reports only the earliest. The fields carry the lookup names, while the constructor parameters
 * use different names, and the two orders differ.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zando.android.app.R;

public final class SeltaRiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView seltaRiaImg;

  @NonNull
  public final ConstraintLayout headerContent;

  /**
   * Binding of the skeleton placeholder, created in bind from the header_skeleton view.
   */
  @NonNull
  public final ShimmerOnlyBinding headerSkeleton;

  @NonNull
  public final AppCompatImageView ivTimer;

  /**
   * A plain View; bind only checks that it exists.
   */
  @NonNull
  public final View spaceTeaserTitle;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvTeaserSubtitle;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvTeaserTitle;

  @NonNull
  public final com.mobile.components.customfontviews.TextView tvTimer;

  /**
   * Arguments are bound by position. titleContainer comes before seeAllText here, and three
   * parameters share the custom TextView type, so swapping teaserTitle and teaserSubtitle would
   * still compile.
   */
  public SeltaRiaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView seltaRiaImage,
      @NonNull ConstraintLayout headerContent, @NonNull ShimmerOnlyBinding headerSkeleton,
      @NonNull AppCompatImageView timerIcon, @NonNull View spaceView,
      @NonNull LinearLayoutCompat titleContainer, @NonNull TextView seeAllText,
      @NonNull com.mobile.components.customfontviews.TextView teaserSubtitle,
      @NonNull com.mobile.components.customfontviews.TextView teaserTitle,
      @NonNull com.mobile.components.customfontviews.TextView timerText) {
    this.rootLayout = rootView;
    this.seltaRiaImg = seltaRiaImage;
    this.headerContent = headerContent;
    this.headerSkeleton = headerSkeleton;
    this.ivTimer = timerIcon;
    this.spaceTeaserTitle = spaceView;
    this.titleContainer = titleContainer;
    this.tvSeeAll = seeAllText;
    this.tvTeaserSubtitle = teaserSubtitle;
    this.tvTeaserTitle = teaserTitle;
    this.tvTimer = timerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SeltaRiaBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // not found.
    missingId: {
      id = R.id.flash_sales_img;
      ImageView seltaRiaImg = ViewBindings.findChildViewById(rootView, id);
      if (seltaRiaImg == null) {
        break missingId;
      }

      id = R.id.header_content;
      ConstraintLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_skeleton;
      View headerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (headerSkeleton == null) {
        break missingId;
      }
      // The cast requires the skeleton view to be a ShimmerFrameLayout. Any other view type makes
      // bind throw ClassCastException instead of the missing-view error.
      ShimmerOnlyBinding binding_headerSkeleton =
          new ShimmerOnlyBinding((ShimmerFrameLayout) headerSkeleton);

      id = R.id.iv_timer;
      AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.space_teaser_title;
      View spaceTeaserTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTeaserTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_content;
      // This container must exist for bind to succeed, but it is neither passed on nor kept.
      LinearLayoutCompat titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_teaser_subtitle;
      com.mobile.components.customfontviews.TextView tvTeaserSubtitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTeaserSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_teaser_title;
      com.mobile.components.customfontviews.TextView tvTeaserTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTeaserTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      com.mobile.components.customfontviews.TextView tvTimer =
          ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root itself is cast to
      // ConstraintLayout.
      return new SeltaRiaBinding((ConstraintLayout) rootView, seltaRiaImg, headerContent,
          binding_headerSkeleton, ivTimer, spaceTeaserTitle, titleContainer, tvSeeAll,
          tvTeaserSubtitle, tvTeaserTitle, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
