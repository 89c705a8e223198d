package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * actionButton is android.widget.Button, not the custom-font Button used by the other bindings;
 * code expecting the custom type will not accept it.
 */
@SuppressWarnings("all")
public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  /**
   * firstInputLayout and secondInputLayout share a type, so their order is not checked.
   */
  public TextInputFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull View dividerView, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dividerView = dividerView;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
