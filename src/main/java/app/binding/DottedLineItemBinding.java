/*
 * Holds the views of an order status row. These are a FrameLayout root, a content layout, an icon,
 * three status texts, a dotted line, a straight line, and a nested shimmer placeholder binding.
 * The class looks up no views itself: the constructor stores each argument as given, so the caller
 * must supply views from the same tree.
 */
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
 * Binding of an order status row (item_order_status_view_holder). tvStatusInfo, tvStatusState and
 * tvStatusText use the imported custom-font TextView, not android.widget.TextView.
 */
public final class DottedLineItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ConstraintLayout clOrderStatusContent;

  @NonNull
  public final DottedLine cvDlDottedLine;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A nested binding rather than a view. Its getRoot gives the ShimmerFrameLayout that holds the
   * circle, line and text placeholders.
   */
  @NonNull
  public final ShimmerPlaceholderBinding orderStatusSkeleton;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvStatusState;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final View vStraightLine;

  /**
   * tvStatusInfo, tvStatusState and tvStatusText share one type, so only their position ties each
   * argument to its field.
   */
  public DottedLineItemBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final ConstraintLayout clOrderStatusContent,
      @NonNull final DottedLine cvDlDottedLine,
      @NonNull final AppCompatImageView iconImage,
      @NonNull final ShimmerPlaceholderBinding orderStatusSkeleton,
      @NonNull final TextView tvStatusInfo, @NonNull final TextView tvStatusState,
      @NonNull final TextView tvStatusText, @NonNull final View vStraightLine) {
    this.rootLayout = rootLayout;
    this.clOrderStatusContent = clOrderStatusContent;
    this.cvDlDottedLine = cvDlDottedLine;
    this.iconImage = iconImage;
    this.orderStatusSkeleton = orderStatusSkeleton;
    this.tvStatusInfo = tvStatusInfo;
    this.tvStatusState = tvStatusState;
    this.tvStatusText = tvStatusText;
    this.vStraightLine = vStraightLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout, not clOrderStatusContent.
    return rootLayout;
  }
}
