/*
 * Holds the views of a product card rooted in a MaterialCardView: two nested action bindings, each
 * with a group, a footer binding, two icons, a progress bar, price and title texts and a badge. It
 * only stores what it is given and returns the card from getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mobile.components.badge.BadgeView;
import com.mobile.components.customfontviews.TextView;

public final class ProductCardBinding4 implements ViewBinding {
  @NonNull public final MaterialCardView rootView;

  @NonNull public final FeaturedProductBinding topActions;

  @NonNull public final Group topGroup;

  @NonNull public final BadgeView badgeView;

  @NonNull public final FeaturedProductBinding bottomActions;

  @NonNull public final Group bottomGroup;

  @NonNull public final ShimmerRootBinding footer;

  @NonNull public final AppCompatImageView primaryIcon;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final AppCompatImageView secondaryIcon;

  @NonNull public final TextView priceText;

  @NonNull public final TextView titleText;

  /**
   * Parameter order differs from field order: the groups come before the action bindings, and the
   * badge comes last. Both groups, both action bindings, both icons and both texts share a type,
   * so a swapped pair of arguments still compiles.
   */
  public ProductCardBinding4(@NonNull MaterialCardView rootView,
      @NonNull Group topGroup, @NonNull Group bottomGroup,
      @NonNull FeaturedProductBinding topActions, @NonNull FeaturedProductBinding bottomActions,
      @NonNull ShimmerRootBinding footer, @NonNull AppCompatImageView primaryIcon,
      @NonNull AppCompatImageView secondaryIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView priceText, @NonNull TextView titleText,
      @NonNull BadgeView badgeView) {
    this.rootView = rootView;
    this.topActions = topActions;
    this.topGroup = topGroup;
    this.badgeView = badgeView;
    this.bottomActions = bottomActions;
    this.bottomGroup = bottomGroup;
    this.footer = footer;
    this.primaryIcon = primaryIcon;
    this.progressBar = progressBar;
    this.secondaryIcon = secondaryIcon;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
