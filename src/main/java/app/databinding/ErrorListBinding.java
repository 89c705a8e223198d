/*
 * Holds typed references to a FrameLayout that stacks an error view, a recycler view and a nested
 * loading binding, all supplied through the constructor; getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

public final class ErrorListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ErrorView errorView;

  /**
   * A nested binding rather than a plain view, so its views are reached through its own fields.
   */
  @NonNull
  public final LinearLayoutBinding loadingBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public ErrorListBinding(@NonNull FrameLayout rootView, @NonNull ErrorView errorView,
      @NonNull LinearLayoutBinding loadingBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingBinding = loadingBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
