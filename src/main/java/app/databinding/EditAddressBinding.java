package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.checkout.addresses.editaddress.EditAddressFragment;
import com.mobile.checkout.addresses.editaddress.EditAddressViewModel;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;

import app.addressform.AddressFormCallbacks;
import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;

/**
 * Abstract base for the edit-address data binding. Subclasses implement the setters and decide how
 * each variable is applied to the views.
 */
public abstract class EditAddressBinding extends ViewDataBinding {
  @Bindable
  public EditAddressViewModel viewModel;

  @Bindable
  public EditAddressFragment fragment;

  @Bindable
  public LoadingState addressPickerState;

  @Bindable
  public AddressFormCallbacks addressFormCallbacks;

  /**
   * This is a boxed Boolean and stays null until the setter runs, so reading it as a primitive can
   * throw.
   */
  @Bindable
  public Boolean isDefaultAddress;

  @Bindable
  public AddressActionState addressActionState;

  @NonNull
  public final DynamicFormViewGroup form;

  @NonNull
  public final ButtonLoadingWrapper submitButton;

  public EditAddressBinding(Object _bindingComponent, View _root,
      DynamicFormViewGroup form, ButtonLoadingWrapper submitButton) {
    // 2 is the number of local observable field ids (0 and 1) that a subclass may register.
    super(_bindingComponent, _root, 2);
    this.form = form;
    this.submitButton = submitButton;
  }

  public abstract void setAddressFormCallbacks(@Nullable AddressFormCallbacks addressFormCallbacks);

  public abstract void setAddressActionState(@Nullable AddressActionState addressActionState);

  public abstract void setAddressPickerState(@Nullable LoadingState addressPickerState);

  public abstract void setFragment(@Nullable EditAddressFragment fragment);

  public abstract void setIsDefaultAddress(@Nullable Boolean isDefaultAddress);

  public abstract void setViewModel(@Nullable EditAddressViewModel viewModel);
}
