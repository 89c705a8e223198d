package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.TextView;

/**
 * View binding of an order message of the inbox (inbox_message_order_type_item). It holds a nested
 * binding for the order's product and a shimmer skeleton alongside the text views.
 */
public final class ProductHeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CardTextBinding orderTypeDetail;

  @NonNull public final AppCompatImageView arrowDetails;

  @NonNull public final ShimmerFrameLayout skeletonInboxMessage;

  @NonNull public final TextView bubbleText;

  @NonNull public final TextView txtMessage;

  @NonNull public final TextView txtTimeElapsed;

  @NonNull public final TextView txtTitle;

  /**
   * The argument order differs from the field order. The four text views share a type, so swapping
   * bubble, message, time and title still compiles.
   */
  public ProductHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowDetails, @NonNull TextView bubbleText,
      @NonNull CardTextBinding orderTypeDetail, @NonNull ShimmerFrameLayout skeletonInboxMessage,
      @NonNull TextView txtMessage, @NonNull TextView txtTimeElapsed, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.orderTypeDetail = orderTypeDetail;
    this.arrowDetails = arrowDetails;
    this.skeletonInboxMessage = skeletonInboxMessage;
    this.bubbleText = bubbleText;
    this.txtMessage = txtMessage;
    this.txtTimeElapsed = txtTimeElapsed;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
