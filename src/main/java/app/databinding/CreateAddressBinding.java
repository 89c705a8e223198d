/*
 * Declares the data-binding base for the create-address screen: it exposes the dynamic form
 * container and the loading submit button, and holds five bindable variables (view model,
 * fragment, picker state, form data sink, action state). The setters are abstract, so a subclass
 * decides how each value is stored and bound, while the getters here only return the fields, which
 * stay null until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.checkout.addresses.addaddress.CreateAddressViewModel;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;

import app.observers.EventSink;
import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;

public abstract class CreateAddressBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final DynamicFormViewGroup formContainer;

  @NonNull
  public final ButtonLoadingWrapper submitButton;

  /**
   * These fields are public and are what the getters below return, so writing one directly skips
   * whatever the subclass setter does on assignment.
   */
  @Bindable
  public CreateAddressViewModel mViewModel;

  @Bindable
  public Fragment mFragment;

  @Bindable
  public LoadingState mAddressPickerState;

  @Bindable
  public EventSink mAddressFormData;

  @Bindable
  public AddressActionState mAddressActionState;

  static {
    DEFAULT_VALUE = 0;
  }

  public CreateAddressBinding(Object _bindingComponent, View _root,
      DynamicFormViewGroup formContainer, ButtonLoadingWrapper submitButton) {
    // The 2 is the count of observable local fields that ViewDataBinding tracks for this layout,
    // so two listener slots are reserved for observed values.
    super(_bindingComponent, _root, 2);
    this.formContainer = formContainer;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable CreateAddressViewModel viewModel);

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setAddressPickerState(@Nullable LoadingState addressPickerState);

  public abstract void setAddressFormData(@Nullable EventSink addressFormData);

  public abstract void setAddressActionState(@Nullable AddressActionState addressActionState);

  @Nullable
  public CreateAddressViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @Nullable
  public LoadingState getAddressPickerState() {
    return mAddressPickerState;
  }

  @Nullable
  public EventSink getAddressFormData() {
    return mAddressFormData;
  }

  @Nullable
  public AddressActionState getAddressActionState() {
    return mAddressActionState;
  }
}
