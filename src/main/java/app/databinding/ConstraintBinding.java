/*
 * View binding holding a ConstraintLayout root, an inner content layout, a list LinearLayout and a
 * nested FooterViewBinding. The constructor only stores them, and getRoot returns the outer root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout list;

  /**
   * A nested binding for an included layout, kept as a binding object rather than as a single
   * view.
   */
  @NonNull
  public final FooterViewBinding footer;

  public ConstraintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout list,
      @NonNull FooterViewBinding footer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.list = list;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
