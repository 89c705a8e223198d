package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * A nested loading binding whose root is a ShimmerFrameLayout, distinct from rootLayout and
   * contentContainer.
   */
  @NonNull
  public final ShimmerLoadingBinding placeholderBinding;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView amountText;

  /**
   * Ten positional parameters with same-typed runs: two FrameLayouts, two dividers and four
   * TextViews. A swap within a run compiles and binds the wrong view.
   */
  public OrderDetailsBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final FrameLayout contentContainer,
      @NonNull final ShimmerLoadingBinding placeholderBinding, @NonNull final View dividerOne,
      @NonNull final View dividerTwo, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final ConstraintLayout contentLayout,
      @NonNull final TextView valueText, @NonNull final TextView amountText) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.placeholderBinding = placeholderBinding;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
