package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.TextView;

public final class ShimmerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The order is footer, shimmer, price, subtitle, then title. Four arguments are the same
   * TextView type, so a reordering compiles and binds the wrong text views.
   */
  public ShimmerTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerText,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView priceText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.shimmerLayout = shimmerLayout;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
