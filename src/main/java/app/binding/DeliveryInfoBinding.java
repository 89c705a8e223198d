/*
 * Holds the views of the delivery section as public final fields, all passed in through the
 * constructor; nothing here inflates or searches for views. Keeping both the content layout and
 * the nested skeleton binding lets a caller reach the loaded content and the loading placeholder
 * from one holder.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the delivery section of the order details: option, address or pickup station with its
 * opening hours and map link, the shipments list and the loading skeleton. The adapter looks each view up
 * and builds this holder itself.
 */
public final class DeliveryInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderDetailsPus;

  @NonNull
  public final ConstraintLayout orderDetailsDeliveryContent;

  /**
   * A whole nested binding rather than a view; its own getRoot gives the skeleton's
   * ShimmerFrameLayout.
   */
  @NonNull
  public final DeliverySkeletonBinding orderDetailsDeliverySkeleton;

  @NonNull
  public final RecyclerView rvShippingDetails;

  /**
   * These five text views are the platform TextView, not the custom-font class that
   * InfoViewHolderBinding uses.
   */
  @NonNull
  public final android.widget.TextView tvOrderDetailsAddressInfo;

  @NonNull
  public final android.widget.TextView tvOrderDetailsName;

  @NonNull
  public final android.widget.TextView tvOrderDetailsOpeningHours;

  @NonNull
  public final android.widget.TextView tvOrderDetailsSeeLocation;

  @NonNull
  public final android.widget.TextView tvOrderDetailsAddressLabel;

  /**
   * Plain View references, held only so a caller can adjust them directly.
   */
  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Stores each argument as given without checks; the NonNull marks are annotations only.
   */
  public DeliveryInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clOrderDetailsPus,
      @NonNull ConstraintLayout orderDetailsDeliveryContent,
      @NonNull DeliverySkeletonBinding orderDetailsDeliverySkeleton,
      @NonNull RecyclerView rvShippingDetails,
      @NonNull android.widget.TextView tvOrderDetailsAddressInfo,
      @NonNull android.widget.TextView tvOrderDetailsName,
      @NonNull android.widget.TextView tvOrderDetailsOpeningHours,
      @NonNull android.widget.TextView tvOrderDetailsSeeLocation,
      @NonNull android.widget.TextView tvOrderDetailsAddressLabel,
      @NonNull View view7,
      @NonNull View view8) {
    this.rootView = rootView;
    this.clOrderDetailsPus = clOrderDetailsPus;
    this.orderDetailsDeliveryContent = orderDetailsDeliveryContent;
    this.orderDetailsDeliverySkeleton = orderDetailsDeliverySkeleton;
    this.rvShippingDetails = rvShippingDetails;
    this.tvOrderDetailsAddressInfo = tvOrderDetailsAddressInfo;
    this.tvOrderDetailsName = tvOrderDetailsName;
    this.tvOrderDetailsOpeningHours = tvOrderDetailsOpeningHours;
    this.tvOrderDetailsSeeLocation = tvOrderDetailsSeeLocation;
    this.tvOrderDetailsAddressLabel = tvOrderDetailsAddressLabel;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that holds the whole section, content and skeleton alike.
    return rootView;
  }
}
