package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a nested layout. Its content layout is a ConstraintLayout separate from the root.
 */
public final class NestedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView errorText;

  /**
   * The root and content are distinct parameters, so getRoot returns the outer view, not
   * contentLayout.
   */
  public NestedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
