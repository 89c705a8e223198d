/*
 * Holds the shimmer skeleton of an order status row: a ShimmerFrameLayout root plus circle, line
 * and text placeholder views. DottedLineItemBinding keeps one as orderStatusSkeleton. The
 * constructor stores the views as passed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View orderStatusCircle;

  @NonNull
  public final View orderStatusLine;

  @NonNull
  public final View orderStatusText;

  /**
   * All three placeholders are plain View, so a swapped call still compiles.
   */
  public ShimmerPlaceholderBinding(@NonNull final ShimmerFrameLayout shimmerLayout,
      @NonNull final View orderStatusCircle, @NonNull final View orderStatusLine,
      @NonNull final View orderStatusText) {
    this.shimmerLayout = shimmerLayout;
    this.orderStatusCircle = orderStatusCircle;
    this.orderStatusLine = orderStatusLine;
    this.orderStatusText = orderStatusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return shimmerLayout;
  }
}
