/*
 * Wraps a ConstraintLayout root and one nested ImageLoadingBinding2, named headerBinding, whose
 * views are reached through it; getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageLoadingBinding2 headerBinding;

  public ListItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ImageLoadingBinding2 headerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
