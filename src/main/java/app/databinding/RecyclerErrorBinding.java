package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.button.RefreshMaterialButton;
import com.mobile.view.error.ErrorView;

/**
 * The loading and empty states are nested bindings. The error view and retry button are direct
 * views alongside the list.
 */
public final class RecyclerErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RefreshMaterialButton retryButton;

  /**
   * No lookup or null check happens here; callers pass views and nested bindings already resolved.
   */
  public RecyclerErrorBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LoadingStateBinding loadingState, @NonNull ErrorView errorView,
      @NonNull EmptyStateBinding emptyState, @NonNull RefreshMaterialButton retryButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingState = loadingState;
    this.errorView = errorView;
    this.emptyState = emptyState;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
