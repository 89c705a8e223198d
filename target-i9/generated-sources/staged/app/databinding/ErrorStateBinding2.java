package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.components.customfontviews.Button;
import com.mobile.error.ErrorStateItem;

import app.ui.state.DataState;

/**
 * Base for the maintenance error of the newer state view (default_state_view_maintenance_error_ca):
 * a container shown for a maintenance error and an action button that asks the state to retry.
 */
public abstract class ErrorStateBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected DataState state;

  @Bindable
  protected ErrorStateItem errorItem;

  @Bindable
  protected LifecycleOwner lifecycleOwner;

  public ErrorStateBinding2(Object bindingComponent, View root, ConstraintLayout container,
      Button actionButton) {
    // No observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.container = container;
    this.actionButton = actionButton;
  }

  public abstract void setState(@Nullable DataState state);

  public abstract void setErrorItem(@Nullable ErrorStateItem errorItem);

  public abstract void setOwner(@Nullable LifecycleOwner lifecycleOwner);
}
