package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;

/**
 * A divider and a button under a ConstraintLayout root.
 */
@SuppressWarnings("all")
public final class ViewButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Button actionButton;

  /**
   * Parameters follow field order: root, then divider, then button.
   */
  public ViewButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
