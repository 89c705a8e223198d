package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.line.DottedLine;

/**
 * titleText, subtitleText and valueText use the imported custom-font TextView, not
 * android.widget.TextView.
 */
public final class DottedLineItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DottedLine dottedLine;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A nested binding for the loading placeholders; its root is a ShimmerFrameLayout, separate from
   * rootLayout.
   */
  @NonNull
  public final ShimmerPlaceholderBinding placeholderBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  /**
   * Nine positional parameters. The three TextView arguments share a type, so a swapped pair
   * compiles silently.
   */
  public DottedLineItemBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final ConstraintLayout contentLayout, @NonNull final DottedLine dottedLine,
      @NonNull final AppCompatImageView iconImage,
      @NonNull final ShimmerPlaceholderBinding placeholderBinding,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView valueText, @NonNull final View divider) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.dottedLine = dottedLine;
    this.iconImage = iconImage;
    this.placeholderBinding = placeholderBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
