/*
 * Abstract data binding for a delivery option row: fixed references to a price TextView, a
 * RadioButton and a title TextView, plus one bindable DeliveryOption variable. The setter is
 * abstract, so the concrete subclass decides how the value is stored and pushed to the views. The
 * getter returns the protected field, which stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.DeliveryOption;

public abstract class DeliveryOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final RadioButton selectionRadio;

  @NonNull
  public final TextView optionTitle;

  // variables;
  @Bindable protected DeliveryOption mDeliveryOption;

  public DeliveryOptionBinding(Object _bindingComponent, View _root, TextView deliveryPrice,
                                  RadioButton selectionRadio, TextView optionTitle) {
    super(_bindingComponent, _root, 0);
    this.deliveryPrice = deliveryPrice;
    this.selectionRadio = selectionRadio;
    this.optionTitle = optionTitle;
  }

  @Nullable
  public DeliveryOption getDeliveryOption() {
    return mDeliveryOption;
  }

  public abstract void setDeliveryOption(@Nullable DeliveryOption deliveryOption);
}
