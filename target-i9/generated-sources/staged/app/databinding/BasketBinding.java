package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.DeliveryOption;

import app.checkout.listeners.NavigationCallbacks;

/**
 * Base for the pickup delivery option card (item_checkout_delivery_option_pickup): the option's
 * radio, fee and delivery time, and the chosen pickup station with its details.
 */
public abstract class BasketBinding extends ViewDataBinding {
  @NonNull
  public final View stationDivider;

  @NonNull
  public final View noStationView;

  @NonNull
  public final View stationView;

  @NonNull
  public final TextView additionalInfoView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView linkView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView contactInfoView;

  @NonNull
  public final TextView stationNameView;

  @NonNull
  public final TextView openingHoursView;

  @NonNull
  public final TextView paymentOptionsView;

  @NonNull
  public final AppCompatButton changeStationButton;

  @NonNull
  public final TextView shippingFeeView;

  @NonNull
  public final RadioButton selectionRadio;

  /**
   * The select-station button; a click on the card is relayed to it.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView deliveryTimeView;

  @Bindable
  protected DeliveryOption deliveryOption;

  @Bindable
  protected NavigationCallbacks callbacks;

  public BasketBinding(Object bindingComponent, View root, View stationDivider, View noStationView,
      View stationView, TextView additionalInfoView, TextView addressView, TextView linkView,
      TextView cityView, TextView contactInfoView, TextView stationNameView,
      TextView openingHoursView, TextView paymentOptionsView, AppCompatButton changeStationButton,
      TextView shippingFeeView, RadioButton selectionRadio, AppCompatButton actionButton,
      TextView deliveryTimeView) {
    // No observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.stationDivider = stationDivider;
    this.noStationView = noStationView;
    this.stationView = stationView;
    this.additionalInfoView = additionalInfoView;
    this.addressView = addressView;
    this.linkView = linkView;
    this.cityView = cityView;
    this.contactInfoView = contactInfoView;
    this.stationNameView = stationNameView;
    this.openingHoursView = openingHoursView;
    this.paymentOptionsView = paymentOptionsView;
    this.changeStationButton = changeStationButton;
    this.shippingFeeView = shippingFeeView;
    this.selectionRadio = selectionRadio;
    this.actionButton = actionButton;
    this.deliveryTimeView = deliveryTimeView;
  }

  @Nullable
  public DeliveryOption getDeliveryOption() {
    return deliveryOption;
  }

  @Nullable
  public NavigationCallbacks getCallbacks() {
    return callbacks;
  }

  public abstract void setDeliveryOption(@Nullable DeliveryOption deliveryOption);

  public abstract void setCallbacks(@Nullable NavigationCallbacks callbacks);
}
