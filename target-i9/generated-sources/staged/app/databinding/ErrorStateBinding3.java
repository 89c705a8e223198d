package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.error.ErrorStateItem;
import com.mobile.jdomain.common.Resource;

import app.ui.state.DataState;

/**
 * Abstract data binding with two included bindings and four bindable values. Subclasses implement
 * the setters.
 */
public abstract class ErrorStateBinding3 extends ViewDataBinding {
  @NonNull
  public final ErrorStateBinding2 errorBinding;

  @NonNull
  public final BaseDataBinding contentBinding;

  @Bindable
  public ErrorStateItem mErrorState;

  @Bindable
  public LifecycleOwner mLifecycleOwner;

  @Bindable
  public Resource mResource;

  @Bindable
  public DataState mErrorActions;

  public ErrorStateBinding3(Object _bindingComponent, View _root,
      ErrorStateBinding2 errorBinding, BaseDataBinding contentBinding) {
    // 2 is the local field count given to ViewDataBinding, one slot per field it may observe.
    super(_bindingComponent, _root, 2);
    this.errorBinding = errorBinding;
    this.contentBinding = contentBinding;
  }

  public abstract void setErrorState(@Nullable ErrorStateItem errorState);

  public abstract void setOwner(@Nullable LifecycleOwner lifecycleOwner);

  public abstract void setResource(@Nullable Resource resource);

  public abstract void setErrorActions(@Nullable DataState errorActions);
}
