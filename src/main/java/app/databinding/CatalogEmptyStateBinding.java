/*
 * Bundles the catalog empty-state views into one object whose root is a ScrollView, so the empty
 * state scrolls as a whole. The public constructor takes views already found elsewhere; this class
 * has no inflate or bind of its own. rootView is public and is also what getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * The catalog's empty state: icon, title, subtitle, an action and the recently viewed products.
 */
public final class CatalogEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView btAction;

  /**
   * A nested binding for the included recently viewed section. Its own views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final RecentlyViewedBaseBinding emptyStateRecentlyViewed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView ivIcon;

  public CatalogEmptyStateBinding(@NonNull ScrollView rootView, @NonNull TextView btAction,
      @NonNull RecentlyViewedBaseBinding emptyStateRecentlyViewed, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.emptyStateRecentlyViewed = emptyStateRecentlyViewed;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
