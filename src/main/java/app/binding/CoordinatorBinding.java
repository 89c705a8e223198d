/*
 * Holds the views of a FrameLayout-rooted screen, all passed in through the constructor: a
 * coordinator layout, an error view, a recycler view and a nested binding for an included section.
 * getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.NestedCoordinatorLayout;
import com.mobile.components.recycler.SuperRecyclerView;
import com.mobile.view.error.ErrorView;

public final class CoordinatorBinding implements ViewBinding {

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final NestedCoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a view, so the section's own views are reached through it.
   */
  @NonNull
  public final ScrollButtonCardBinding sectionContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  public CoordinatorBinding(
    @NonNull FrameLayout frameRoot,
    @NonNull NestedCoordinatorLayout coordinatorLayout,
    @NonNull ScrollButtonCardBinding sectionContent, @NonNull ErrorView errorView,
    @NonNull SuperRecyclerView recyclerView) {
    this.frameRoot = frameRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.sectionContent = sectionContent;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameRoot;
  }

}
