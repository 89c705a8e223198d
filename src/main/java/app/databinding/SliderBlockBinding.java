/*
 * Holds typed references to a feed block: a banner image in a card, a slider with its page
 * indicator, title, subtitle and counter texts, and a nested shimmer skeleton binding for the
 * header. Only a constructor builds it here, taking every view already resolved and storing each
 * in a final field. The getters after the fields return those same objects under names taken from
 * the layout ids, so code using either the fields or the getters reaches identical views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.slider.GaltetiaRecyclerViewSlider;
import com.mobile.components.slider.sliderindicator.PageIndicator;

public final class SliderBlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout bodyContainer;

  /**
   * headerBinding is a nested ViewBinding, so its views are reached through its own fields and
   * getRoot rather than directly from this class.
   */
  @NonNull
  public final ShimmerSkeletonBinding headerBinding;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final GaltetiaRecyclerViewSlider bannerSlider;

  @NonNull
  public final PageIndicator sliderIndicator;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView counterText;

  /**
   * The constructor checks nothing and takes its arguments by position; several share a type (two
   * FrameLayouts, two ConstraintLayouts, two AppCompatTextViews), so swapping such a pair still
   * compiles and binds the wrong views.
   */
  public SliderBlockBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout bodyContainer,
      @NonNull ShimmerSkeletonBinding headerBinding, @NonNull AppCompatImageView bannerImage,
      @NonNull CardView bannerCard, @NonNull LinearLayout bannerLayout,
      @NonNull GaltetiaRecyclerViewSlider bannerSlider, @NonNull PageIndicator sliderIndicator,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView counterText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.headerBinding = headerBinding;
    this.bannerImage = bannerImage;
    this.bannerCard = bannerCard;
    this.bannerLayout = bannerLayout;
    this.bannerSlider = bannerSlider;
    this.sliderIndicator = sliderIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /* The views under their layout ids' names (newsfeed_marketing_banner_layout), as the news feed
     adapter and FeedSliderViewHolder read them. */

  @NonNull
  public ConstraintLayout getClNewsFeedContent() {
    return headerContainer;
  }

  @NonNull
  public ConstraintLayout getClSliderContainer() {
    return bodyContainer;
  }

  @NonNull
  public ShimmerSkeletonBinding getIcNewsFeedSkeleton() {
    return headerBinding;
  }

  @NonNull
  public AppCompatImageView getIvNewsFeedSingleImage() {
    return bannerImage;
  }

  @NonNull
  public CardView getIvNewsFeedSingleImageCard() {
    return bannerCard;
  }

  @NonNull
  public LinearLayout getLlFollowingPostShare() {
    return bannerLayout;
  }

  @NonNull
  public GaltetiaRecyclerViewSlider getSliderWidget() {
    return bannerSlider;
  }

  @NonNull
  public PageIndicator getSliderWidgetIndicator() {
    return sliderIndicator;
  }

  /**
   * Under this mapping the layout's description text is held in titleText, and its slider title,
   * in the getter below, is held in subtitleText.
   */
  @NonNull
  public AppCompatTextView getTvNewsFeedDescription() {
    return titleText;
  }

  @NonNull
  public AppCompatTextView getTvNewsFeedSliderTitle() {
    return subtitleText;
  }

  /**
   * The post time view is the counterText field, a plain android TextView unlike the two
   * AppCompatTextView fields.
   */
  @NonNull
  public TextView getTvPostTime() {
    return counterText;
  }

}
