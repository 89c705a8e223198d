/*
 * Abstract data-binding holder for a state view that pairs an included error-state layout with an
 * included default layout. It exposes four bindable variables (resource, loading-state view model,
 * lifecycle owner and error-state item), each set through an abstract setter that subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.repository.Resource;
import com.mobile.utils.errorstate.ErrorStateBindItem;

import app.ui.state.LoadingState;

public abstract class DefaultStateViewBinding extends ViewDataBinding {
  @NonNull
  public final ErrorStateLayoutBinding loadingLayout;

  @NonNull
  public final BaseDataBinding defaultStateLayout;

  @Bindable
  public Resource resource;

  @Bindable
  public LoadingState viewModel;

  @Bindable
  public LifecycleOwner owner;

  @Bindable
  public ErrorStateBindItem errorStateItem;

  public DefaultStateViewBinding(Object _bindingComponent, View _root,
      ErrorStateLayoutBinding loadingLayout, BaseDataBinding defaultStateLayout) {
    // The 2 passed up reserves two local observable-field slots for the subclass's change
    // tracking.
    super(_bindingComponent, _root, 2);
    this.loadingLayout = loadingLayout;
    this.defaultStateLayout = defaultStateLayout;
  }

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setViewModel(@Nullable LoadingState viewModel);

  public abstract void setOwner(@Nullable LifecycleOwner owner);

  public abstract void setErrorStateItem(@Nullable ErrorStateBindItem errorStateItem);
}
