/*
 * Holds an error view, a RecyclerView, top and bottom divider views and a ConstraintLayout root;
 * it is built only through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

@SuppressWarnings("all")
public final class ErrorRecyclerViewPairBinding implements ViewBinding {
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
   * The dividers come first and the root third; topDivider and bottomDivider are both plain Views,
   * so swapping them compiles but reverses the two.
   */
  public ErrorRecyclerViewPairBinding(@NonNull View topDivider, @NonNull View bottomDivider,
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
