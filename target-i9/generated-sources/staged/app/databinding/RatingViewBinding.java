package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;

/**
 * This abstract base holds the rating view's fields, fixed at construction. Subclasses supply the
 * binding logic.
 */
public abstract class RatingViewBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final TextView countView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameter order differs from the field order, so callers must pass views in the listed
   * order.
   */
  public RatingViewBinding(Object _bindingComponent, View _root,
      TextView countView, TextView oldPriceView, RatingBar ratingBar, TextView priceView,
      TextView subtitleView, TextView titleView, AppCompatImageView iconView) {
    // Zero observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.countView = countView;
    this.oldPriceView = oldPriceView;
    this.ratingBar = ratingBar;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.iconView = iconView;
  }
}
