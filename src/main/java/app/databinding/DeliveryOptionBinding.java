package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.DeliveryOption;

/**
 * Abstract data binding for one delivery option row, made of a radio button, a title and a price.
 * Subclasses implement setDeliveryOption and apply mDeliveryOption.
 */
public abstract class DeliveryOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView optionTitle;

  // variables;
  @Bindable public DeliveryOption mDeliveryOption;

  public DeliveryOptionBinding(Object _bindingComponent, View _root, TextView deliveryPrice,
                                  RadioButton radio, TextView optionTitle) {
    // No observable fields, hence 0.
    super(_bindingComponent, _root, 0);
    this.deliveryPrice = deliveryPrice;
    this.radio = radio;
    this.optionTitle = optionTitle;
  }

  public abstract void setDeliveryOption(@Nullable DeliveryOption deliveryOption);
}
