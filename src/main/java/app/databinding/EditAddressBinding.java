/*
 * Abstract data binding base for the edit-address screen, holding the dynamic form view and the
 * submit button wrapper plus six bindable variables. Each variable has a plain getter here and an
 * abstract setter left to the concrete subclass. inflate delegates to DataBindingUtil with the
 * edit_address_fragment layout, which returns the concrete binding created for that layout, and
 * the constructor reserves two observable local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mobile.checkout.addresses.editaddress.EditAddressFragment;
import com.mobile.checkout.addresses.editaddress.EditAddressViewModel;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;
import com.zando.android.app.R;

import app.observers4.AddressFormCallbacks;
import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;

public abstract class EditAddressBinding extends ViewDataBinding {
  /**
   * Protected so the concrete subclass can read and write them directly; every getter returns null
   * until its setter has run.
   */
  @Bindable
  protected EditAddressViewModel viewModel;

  @Bindable
  protected EditAddressFragment fragment;

  @Bindable
  protected LoadingState presenter;

  @Bindable
  protected AddressFormCallbacks formHandler;

  /**
   * A boxed Boolean, so null (not set) stays distinct from false.
   */
  @Bindable
  protected Boolean loading;

  @Bindable
  protected AddressActionState itemState;

  @NonNull
  public final DynamicFormViewGroup form;

  @NonNull
  public final ButtonLoadingWrapper submitButton;

  public EditAddressBinding(Object _bindingComponent, View _root,
      DynamicFormViewGroup form, ButtonLoadingWrapper submitButton) {
    // 2 is the number of local fields this binding may observe.
    super(_bindingComponent, _root, 2);
    this.form = form;
    this.submitButton = submitButton;
  }

  @Nullable
  public EditAddressViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public EditAddressFragment getFragment() {
    return fragment;
  }

  @Nullable
  public LoadingState getPresenter() {
    return presenter;
  }

  @Nullable
  public AddressFormCallbacks getFormHandler() {
    return formHandler;
  }

  @Nullable
  public Boolean getLoading() {
    return loading;
  }

  @Nullable
  public AddressActionState getItemState() {
    return itemState;
  }

  public abstract void setFormHandler(@Nullable AddressFormCallbacks formHandler);

  public abstract void setItemState(@Nullable AddressActionState itemState);

  public abstract void setPresenter(@Nullable LoadingState presenter);

  public abstract void setFragment(@Nullable EditAddressFragment fragment);

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setViewModel(@Nullable EditAddressViewModel viewModel);

  /**
   * With attachToRoot true the inflated view is added to root straight away; with false root only
   * supplies layout params and the caller attaches getRoot() later.
   */
  @NonNull
  public static EditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.edit_address_fragment, root, attachToRoot);
  }
}
