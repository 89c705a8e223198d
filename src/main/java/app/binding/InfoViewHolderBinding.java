/*
 * Holds the order summary's root, its content layout, the nested skeleton binding and four text
 * views, all passed to the constructor and kept as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mobile.components.customfontviews.TextView;

/**
 * Views of order_details_info_view_holder, the order summary: number, date, item count and total,
 * with its loading skeleton. The adapter looks each view up
 * and builds this holder itself.
 */
public final class InfoViewHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout orderDetailsInfoContent;

  /**
   * A nested binding rather than a view; its own getRoot gives the skeleton's ShimmerFrameLayout.
   */
  @NonNull
  public final InfoSkeletonBinding orderDetailsInfoSkeleton;

  /**
   * The four summary texts use the app's custom-font TextView, unlike the platform ones in
   * DeliveryInfoBinding.
   */
  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNumberOfItems;

  @NonNull
  public final TextView tvOrderPlacedOn;

  @NonNull
  public final TextView tvOrderTotal;

  /**
   * Stores every argument unchanged; nothing is checked or looked up here.
   */
  public InfoViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout orderDetailsInfoContent,
      @NonNull InfoSkeletonBinding orderDetailsInfoSkeleton,
      @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderNumberOfItems,
      @NonNull TextView tvOrderPlacedOn,
      @NonNull TextView tvOrderTotal) {
    this.rootView = rootView;
    this.orderDetailsInfoContent = orderDetailsInfoContent;
    this.orderDetailsInfoSkeleton = orderDetailsInfoSkeleton;
    this.tvOrderId = tvOrderId;
    this.tvOrderNumberOfItems = tvOrderNumberOfItems;
    this.tvOrderPlacedOn = tvOrderPlacedOn;
    this.tvOrderTotal = tvOrderTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
