package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.button.RefreshMaterialButton;
import com.mobile.view.error.ErrorView;

/**
 * Binding of a news feed tab (layout tab_feed_fragment), built by hand in TabFeedFragment: the
 * feed list, the empty screen (newsFeed_empty_screen: root + empty_feed_button, shown while the
 * tab is idle), the error view, the logged-out screen (newsFeed_loggedout_screen: root +
 * loggedout_feed_button, shown in the tab's EmptyState) and the "new posts" refresh button. No
 * lookup or null check happens here.
 */
public final class RecyclerErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /** The empty screen; its button is {@code button}. */
  @NonNull
  public final ButtonContainerBinding loadingState;

  @NonNull
  public final ErrorView errorView;

  /** The logged-out screen; its button is {@code actionButton}. */
  @NonNull
  public final SubmitButtonBinding emptyState;

  @NonNull
  public final RefreshMaterialButton retryButton;

  public RecyclerErrorBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ButtonContainerBinding loadingState, @NonNull ErrorView errorView,
      @NonNull SubmitButtonBinding emptyState, @NonNull RefreshMaterialButton retryButton) {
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
