package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

/**
 * Same views and argument order as ErrorRecyclerBinding, but a separate type.
 */
@SuppressWarnings("all")
public final class ErrorRecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Dividers come before the root here, unlike the field order; both are plain Views, so swapping
   * topDivider and bottomDivider compiles unnoticed.
   */
  public ErrorRecyclerListBinding(@NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
