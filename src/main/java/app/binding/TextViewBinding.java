/*
 * Holds a ConstraintLayout root, a custom-font text and a divider view; it is built only through
 * the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

@SuppressWarnings("all")
public final class TextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the custom-font TextView; the constructor fills it from its textView parameter.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View dividerView;

  public TextViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.actionButton = textView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
