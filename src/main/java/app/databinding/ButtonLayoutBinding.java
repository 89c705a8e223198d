/*
 * Wraps an already-inflated ConstraintLayout that holds a single required button, and exposes both
 * through final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.R;

public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the product page's "more reviews" row (layout pdv_more_reviews_section). */
  @NonNull
  public static ButtonLayoutBinding bind(@NonNull View rootView) {
    // The button must be found beneath rootView. If it is absent, a NullPointerException naming
    // the missing id's resource is thrown rather than a partial binding being returned. rootView
    // itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
    int id = R.id.button;
    Button button = ViewBindings.findChildViewById(rootView, id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ButtonLayoutBinding((ConstraintLayout) rootView, button);
  }
}
