/*
 * Holds the views of a scrollable empty-page layout: a title text and title image, a description,
 * a navigate text and a nested binding for an included recently viewed section. The constructor
 * only stores what it is given. getRoot returns the ScrollView, so the whole page scrolls as one.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView emptyPageScrollTitleTxt;

  /**
   * The included section's own views are reached through this nested binding rather than as fields
   * here.
   */
  @NonNull
  public final RecentlyViewedBaseBinding emptyPageScrollContent;

  @NonNull
  public final TextView emptyPageScrollDescription;

  @NonNull
  public final TextView emptyPageScrollNavigate;

  @NonNull
  public final AppCompatImageView emptyPageScrollTitleImg;

  public ScrollContentBinding(@NonNull ScrollView rootView,
      @NonNull TextView emptyPageScrollTitleTxt,
      @NonNull RecentlyViewedBaseBinding emptyPageScrollContent,
      @NonNull TextView emptyPageScrollDescription, @NonNull TextView emptyPageScrollNavigate,
      @NonNull AppCompatImageView emptyPageScrollTitleImg) {
    this.rootView = rootView;
    this.emptyPageScrollTitleTxt = emptyPageScrollTitleTxt;
    this.emptyPageScrollContent = emptyPageScrollContent;
    this.emptyPageScrollDescription = emptyPageScrollDescription;
    this.emptyPageScrollNavigate = emptyPageScrollNavigate;
    this.emptyPageScrollTitleImg = emptyPageScrollTitleImg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
