package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a layout with three separator views under a ConstraintLayout root.
 */
public final class SeparatedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final View thirdSeparator;

  /**
   * Separators are passed in order and stored unchanged. Each field keeps its argument's position.
   */
  public SeparatedLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View firstSeparator,
      @NonNull View secondSeparator, @NonNull View thirdSeparator) {
    this.rootView = rootView;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
    this.thirdSeparator = thirdSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
