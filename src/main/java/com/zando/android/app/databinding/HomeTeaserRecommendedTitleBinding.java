/*
 * Wraps the inflated title row: bind finds its single label by id and keeps it with the
 * LinearLayout root that getRoot returns. There is no inflate here, so a caller inflates the
 * layout and passes its root.
 */
package com.zando.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding of the title row above the home page's recommended products
 * (home_teaser_recommended_title).
 */
public final class HomeTeaserRecommendedTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infiniteScrollLabel;

  private HomeTeaserRecommendedTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infiniteScrollLabel) {
    this.rootView = rootView;
    this.infiniteScrollLabel = infiniteScrollLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTeaserRecommendedTitleBinding bind(@NonNull View rootView) {
    // With one child there is no labelled block: the check throws at once, naming
    // infinite_scroll_label through its resource name. The root is cast only after the label is
    // found.
    int id = R.id.infinite_scroll_label;
    TextView infiniteScrollLabel = ViewBindings.findChildViewById(rootView, id);
    if (infiniteScrollLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HomeTeaserRecommendedTitleBinding((LinearLayout) rootView, infiniteScrollLabel);
  }
}
