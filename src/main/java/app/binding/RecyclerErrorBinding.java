/*
 * Holds a list screen's views: a FrameLayout root, a platform TextView title, a nested
 * ViewButtonBinding, an error view, a loading FrameLayout, a content ConstraintLayout, a divider
 * and a SuperRecyclerView. Each one is handed in through the constructor and stored unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.recycler.SuperRecyclerView;
import com.mobile.view.error.ErrorView;

public final class RecyclerErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * android.widget.TextView, not the custom-font TextView used by several other bindings here.
   */
  @NonNull
  public final TextView titleText;

  /**
   * A nested binding; the views it holds are reached through its own fields.
   */
  @NonNull
  public final ViewButtonBinding contentBinding;

  @NonNull
  public final ErrorView errorView;

  /**
   * Has the same type as rootLayout, so only constructor position decides which is which.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final SuperRecyclerView recyclerView;

  public RecyclerErrorBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final TextView titleText, @NonNull final ViewButtonBinding contentBinding,
      @NonNull final ErrorView errorView, @NonNull final FrameLayout loadingContainer,
      @NonNull final ConstraintLayout contentLayout, @NonNull final View divider,
      @NonNull final SuperRecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentBinding = contentBinding;
    this.errorView = errorView;
    this.loadingContainer = loadingContainer;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
