/*
 * Abstract data-binding holder for a form screen with a container view, a header text and a
 * dynamic form group. It exposes six bindable variables (fragment, login resource, form listener,
 * form resource, dynamic form and loading-state view model), whose abstract setters subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.login.LoginResponse;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;

import app.ui.state.LoadingState;
import login.observer.FormListener;

public abstract class FormBindingBase extends ViewDataBinding {
  public static final int CLASS_INIT;

  @NonNull
  public final View container;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final DynamicFormViewGroup formContainer;

  @Bindable
  public Fragment fragment;

  /**
   * Holds the result of the login call, kept apart from formResource, which carries the Form
   * itself.
   */
  @Bindable
  public Resource<LoginResponse> loginResource;

  @Bindable
  public FormListener listener;

  @Bindable
  public Resource<Form> formResource;

  @Bindable
  public DynamicFormViewGroup dynamicForm;

  @Bindable
  public LoadingState viewModel;

  static {
    CLASS_INIT = 0;
  }

  public FormBindingBase(Object _bindingComponent, View _root,
      View container, TextView headerText,
      DynamicFormViewGroup formContainer) {
    // The zero passed up means no local observable fields are registered for this binding.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.headerText = headerText;
    this.formContainer = formContainer;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setLoginResource(@Nullable Resource<LoginResponse> loginResource);

  public abstract void setListener(@Nullable FormListener listener);

  public abstract void setFormResource(@Nullable Resource<Form> formResource);

  public abstract void setDynamicForm(@Nullable DynamicFormViewGroup dynamicForm);

  public abstract void setViewModel(@Nullable LoadingState viewModel);
}
