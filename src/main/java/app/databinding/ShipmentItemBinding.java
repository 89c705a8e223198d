package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds the views of one shipment row of the order success page (jcheckout_order_success_shipment_item):
 * its title, the shipping info and the shipment text. The adapter looks each view up and builds this
 * holder itself.
 */
public final class ShipmentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textShipmentTitle;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final TextView tvShippingText;

  public ShipmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textShipmentTitle,
      @NonNull TextView tvShippingInfo, @NonNull TextView tvShippingText) {
    this.rootView = rootView;
    this.textShipmentTitle = textShipmentTitle;
    this.tvShippingInfo = tvShippingInfo;
    this.tvShippingText = tvShippingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
