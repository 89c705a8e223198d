package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.TextView;

/**
 * View binding for a product header. It holds a nested binding for the action area and a shimmer
 * layout alongside the text views.
 */
public final class ProductHeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CardTextBinding actionsBinding;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final ShimmerFrameLayout shimmerLayout;

  @NonNull public final TextView badgeText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  /**
   * The argument order differs from the field order. The four text views share a type, so swapping
   * badge, price, subtitle and title still compiles.
   */
  public ProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView badgeText,
      @NonNull CardTextBinding actionsBinding, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView priceText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionsBinding = actionsBinding;
    this.icon = icon;
    this.shimmerLayout = shimmerLayout;
    this.badgeText = badgeText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
