/*
 * Holds an image with its progress bar, a DiscountBadgeTextView badge and three texts for a title,
 * a price and an old price, under a ConstraintLayout root that getRoot returns. The constructor
 * only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;

public final class DiscountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscountBadgeTextView badgeText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * oldPriceText, priceText and titleText share the TextView type, so passing them out of order
   * would compile and store each view in the wrong field.
   */
  public DiscountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscountBadgeTextView badgeText, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull TextView oldPriceText, @NonNull TextView priceText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.image = image;
    this.progress = progress;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
