package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Row with a label and a divider under a ConstraintLayout root.
 */
public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  public SimpleRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView labelText) {
    this.rootLayout = rootView;
    this.divider = divider;
    this.labelText = labelText;
  }

  /**
   * Returns the layout given as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
