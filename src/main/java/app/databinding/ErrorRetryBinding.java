/*
 * Data-binding class for an error view with an icon, a title, a message and a LoadingRetryButton.
 * It adds bindable fields for an error item, a loading state and a lifecycle owner. The
 * constructor only stores the views, and the abstract setters leave it to a subclass to decide how
 * those values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.state.LoadingState;
import com.mobile.components.customfontviews.TextView;
import com.mobile.utils.compoundviews.LoadingRetryButton;
import com.mobile.utils.errorstate.ErrorStateBindItem;

public abstract class ErrorRetryBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LoadingRetryButton retryButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ErrorStateBindItem errorItem;

  @Bindable
  public LifecycleOwner boundLifecycleOwner;

  @Bindable
  public LoadingState state;

  /**
   * retryButton is taken first although it is declared third among the fields; messageText and
   * titleText share a type, so the compiler does not check their order.
   */
  public ErrorRetryBinding(Object _bindingComponent, View _root, LoadingRetryButton retryButton,
      TextView messageText, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.retryButton = retryButton;
    this.titleText = titleText;
  }

  public abstract void setState(@Nullable LoadingState state);

  public abstract void setErrorItem(@Nullable ErrorStateBindItem errorItem);

  public abstract void setBoundLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner);
}
