/*
 * Declares the abstract data-binding base for an error-state layout. It exposes the content
 * layout, the retry button and three bindable values: a loading state, an error item and a
 * lifecycle owner. A concrete binding stores these values through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.components.customfontviews.Button;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import app.ui.state.LoadingState;

public abstract class ErrorStateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button retryButton;

  @Bindable
  public LoadingState mViewModel;

  @Bindable
  public ErrorStateBindItem mErrorItem;

  @Bindable
  public LifecycleOwner mOwner;

  public ErrorStateLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout contentLayout, Button retryButton) {
    // Zero is passed as the count of observable local fields, so this base tracks none.
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.retryButton = retryButton;
  }

  public abstract void setViewModel(@Nullable LoadingState viewModel);

  public abstract void setErrorItem(@Nullable ErrorStateBindItem errorItem);

  public abstract void setOwner(@Nullable LifecycleOwner owner);
}
