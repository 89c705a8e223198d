package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

/**
 * Holds an error view, a list and two dividers under a ConstraintLayout root.
 */
@SuppressWarnings("all")
public final class ErrorRecyclerBinding implements ViewBinding {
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
   * Parameter order differs from field order: the two dividers come first and root third. Both
   * dividers are plain Views, so swapping them compiles.
   */
  public ErrorRecyclerBinding(@NonNull View topDivider, @NonNull View bottomDivider,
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
