/*
 * Holds the views of one address row as a data-binding class, with bindable fields for an address,
 * an adapter, a default flag and an address view model. The constructor only stores the views it
 * is given. How the bound values reach those views is left to a subclass through the abstract
 * setters. Several view fields are not filled from the parameter of the same name, so callers must
 * pass views in constructor order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapters.AddressViewModel;
import com.mobile.checkout.addresses.addressbook.AddressesAdapter;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.addresses.Address;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;

public abstract class AddressItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView regionText;

  @NonNull
  public final ButtonLoadingWrapper buttonWrapper;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView postcodeText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView unverifiedLabel;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView defaultLabel;

  @Bindable
  public Address address;

  @Bindable
  public AddressesAdapter adapter;

  @Bindable
  public Boolean defaultFlag;

  @Bindable
  public AddressViewModel addressState;

  /**
   * Parameters map to fields by position, not by name: titleText fills defaultLabel, subtitleText
   * fills unverifiedLabel, areaText fills regionText, streetText fills addressText and countryText
   * fills postcodeText.
   */
  public AddressItemBinding2(Object _bindingComponent, View _root,
      TextView titleText, View divider, TextView subtitleText,
      TextView nameText, Button actionButton, TextView phoneText, TextView cityText,
      TextView areaText, TextView streetText, TextView countryText,
      ButtonLoadingWrapper buttonWrapper) {
    // The 0 is the data-binding count of observed local fields, so this binding watches no
    // observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.buttonWrapper = buttonWrapper;
    this.defaultLabel = titleText;
    this.divider = divider;
    this.unverifiedLabel = subtitleText;
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.phoneText = phoneText;
    this.cityText = cityText;
    this.regionText = areaText;
    this.addressText = streetText;
    this.postcodeText = countryText;
  }

  /**
   * Subclasses decide how each value reaches the views, and each of these setters takes null.
   */
  public abstract void setAddress(@Nullable Address address);

  public abstract void setAdapter(@Nullable AddressesAdapter adapter);

  public abstract void setDefaultFlag(@Nullable Boolean defaultFlag);
}
