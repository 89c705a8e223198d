/*
 * Abstract data-binding holder for an error view made of a retry button, title, icon and message.
 * It declares three bindable inputs: a DataState model, an ErrorStateItem and a LifecycleOwner.
 * Subclasses implement the setters for these inputs and decide how each one reaches the views. The
 * superclass is given zero local observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.components.customfontviews.TextView;
import com.mobile.error.ErrorStateItem;
import com.mobile.utils.compoundviews.LoadingRetryButton;

import app.ui.state.DataState;

public abstract class ErrorStateBinding extends ViewDataBinding {
  @Bindable
  public DataState model;

  @Bindable
  public ErrorStateItem errorState;

  @Bindable
  public LifecycleOwner owner;

  @NonNull
  public final LoadingRetryButton retryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  public ErrorStateBinding( Object _bindingComponent, View _root, LoadingRetryButton retryButton,
      TextView title, ImageView icon, TextView message) {
    super(_bindingComponent, _root, 0);
    this.retryButton = retryButton;
    this.title = title;
    this.icon = icon;
    this.message = message;
  }

  /**
   * The owner is taken as a separate input from model, so a subclass can use it for
   * lifecycle-aware observation independently of the data it shows.
   */
  public abstract void setOwner( @Nullable LifecycleOwner lifecycleOwner);

  public abstract void setModel( @Nullable DataState model);

  public abstract void setErrorState( @Nullable ErrorStateItem errorState);
}
