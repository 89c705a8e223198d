/*
 * Wraps a ConstraintLayout panel and its single custom-font button, found under
 * bt_cancellation_order_success_state. LoginFormBinding.bind calls bind on the success-state
 * container it has just found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

import com.mobile.components.customfontviews.Button;

@SuppressWarnings("all")
public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the order cancellation state panel: a ConstraintLayout holding its button. */
  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the views inside rootView, so the button must sit within the
    // panel passed in; if it is absent, getResourceName names it in the exception.
    int id = R.id.bt_cancellation_order_success_state;
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the panel itself to be a ConstraintLayout.
    return new ButtonLayoutBinding((ConstraintLayout) rootView, actionButton);
  }
}
