/*
 * Abstract data binding for the checkout payment layout. It keeps the views passed to its
 * constructor as final fields and declares six nullable variables whose setters a subclass must
 * implement: view model, payment method view, form group, loading state, action state and
 * fragment. The @Bindable fields hold those variables for the subclass to read when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.checkout.payment.CheckoutPaymentViewModel;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;

import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;
import app.ui.observers.EditAddressView;

public abstract class CheckoutPaymentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @Bindable
  public CheckoutPaymentViewModel viewModel;

  @Bindable
  public EditAddressView paymentMethod;

  @Bindable
  public DynamicFormViewGroup formGroup;

  @Bindable
  public LoadingState loadingState;

  @Bindable
  public AddressActionState actionState;

  @Bindable
  public Fragment fragment;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final DynamicFormViewGroup dynamicForm;

  @NonNull
  public final CheckoutFormBinding2 inputBinding;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ButtonLoadingWrapper submitWrapper;

  @NonNull
  public final TextView errorText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments come in a different order from the field declarations (submitWrapper third,
   * errorText last), and several share a type, such as the three trailing TextViews, so positional
   * callers must match this list exactly.
   */
  public CheckoutPaymentBinding(Object _bindingComponent, View _root,
      View bottomDivider, Button submitButton, ButtonLoadingWrapper submitWrapper,
      View topSeparator, NestedScrollView scrollContainer, ConstraintLayout formContainer,
      DynamicFormViewGroup dynamicForm, ConstraintLayout bottomContainer,
      CheckoutFormBinding2 inputBinding, EditText inputField, TextView titleText,
      TextView subtitleText, TextView errorText) {
    // 7 is the number of local observable slots the base class reserves for fields or LiveData the
    // subclass registers.
    super(_bindingComponent, _root, 7);
    this.bottomDivider = bottomDivider;
    this.submitButton = submitButton;
    this.submitWrapper = submitWrapper;
    this.topSeparator = topSeparator;
    this.scrollContainer = scrollContainer;
    this.formContainer = formContainer;
    // dynamicForm is the view from the layout; the formGroup variable has the same type but is
    // separate and changes only through setFormGroup.
    this.dynamicForm = dynamicForm;
    this.bottomContainer = bottomContainer;
    this.inputBinding = inputBinding;
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  /**
   * Every variable parameter is nullable, so implementations must accept null for each of them.
   */
  public abstract void setViewModel(@Nullable CheckoutPaymentViewModel viewModel);

  public abstract void setPaymentMethod(@Nullable EditAddressView paymentMethod);

  public abstract void setFormGroup(@Nullable DynamicFormViewGroup formGroup);

  public abstract void setLoadingState(@Nullable LoadingState loadingState);

  public abstract void setActionState(@Nullable AddressActionState actionState);

  public abstract void setFragment(@Nullable Fragment fragment);
}
