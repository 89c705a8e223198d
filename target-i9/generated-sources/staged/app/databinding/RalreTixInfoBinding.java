package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.RalreTix;

import app.ui.binding.ItemActionHandler;
import currency.CurrencyFormatter;

/**
 * Base for one pickup station row (pickup_station_list_item): the station's name, place, address,
 * city, hours, contact, payment options and fee, its link and the select button.
 */
public abstract class RalreTixInfoBinding extends ViewDataBinding {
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
  public final TextView openingHoursView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView shippingFeeView;

  @NonNull
  public final TextView paymentOptionsView;

  @NonNull
  public final TextView placeView;

  @NonNull
  public final AppCompatButton selectButton;

  @Bindable
  protected RalreTix ralreTix;

  @Bindable
  protected CurrencyFormatter priceFormatter;

  @Bindable
  protected ItemActionHandler actionHandler;

  public RalreTixInfoBinding(Object bindingComponent, View root, TextView additionalInfoView,
      TextView addressView, TextView linkView, TextView cityView, TextView contactInfoView,
      TextView openingHoursView, TextView nameView, TextView shippingFeeView,
      TextView paymentOptionsView, TextView placeView, AppCompatButton selectButton) {
    // No observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.additionalInfoView = additionalInfoView;
    this.addressView = addressView;
    this.linkView = linkView;
    this.cityView = cityView;
    this.contactInfoView = contactInfoView;
    this.openingHoursView = openingHoursView;
    this.nameView = nameView;
    this.shippingFeeView = shippingFeeView;
    this.paymentOptionsView = paymentOptionsView;
    this.placeView = placeView;
    this.selectButton = selectButton;
  }

  public abstract void setRalreTix(@Nullable RalreTix ralreTix);

  public abstract void setPriceFormatter(@Nullable CurrencyFormatter priceFormatter);

  public abstract void setPickupListener(@Nullable ItemActionHandler handler);
}
