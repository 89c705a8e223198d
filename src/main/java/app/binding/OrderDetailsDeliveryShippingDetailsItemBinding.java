package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one shipment row of the order's delivery section: its title, then name with fulfilment,
 * then the shipment text. The adapter looks each view up and builds this holder itself.
 */
public final class OrderDetailsDeliveryShippingDetailsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShippingDetailsText1;

  @NonNull
  public final TextView tvShippingDetailsText2;

  @NonNull
  public final TextView tvShippingDetailsTitle;

  public OrderDetailsDeliveryShippingDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShippingDetailsText1,
      @NonNull TextView tvShippingDetailsText2,
      @NonNull TextView tvShippingDetailsTitle) {
    this.rootView = rootView;
    this.tvShippingDetailsText1 = tvShippingDetailsText1;
    this.tvShippingDetailsText2 = tvShippingDetailsText2;
    this.tvShippingDetailsTitle = tvShippingDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
