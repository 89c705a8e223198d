package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

import com.mobile.components.customfontviews.Button;

/**
 * Holds the root layout and its one button; both fields are final, so the binding never points at
 * other views after construction.
 */
@SuppressWarnings("all")
public final class ConstraintButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  public ConstraintButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the order cancellation state panel: a ConstraintLayout holding its button. */
  @NonNull
  public static ConstraintButtonBinding bind(@NonNull View rootView) {
    int id = R.id.bt_cancellation_order_error_state;
    Button confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ConstraintButtonBinding((ConstraintLayout) rootView, confirmButton);
  }
}
