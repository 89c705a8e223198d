/*
 * Holds the views of a list screen: a ConstraintLayout root, a RecyclerView, and a nested
 * LinearRootBinding for a loading include. Only the constructor builds it, so callers pass views
 * they have already looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearRootBinding pdvWithReviewsLoading;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearRootBinding pdvWithReviewsLoading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pdvWithReviewsLoading = pdvWithReviewsLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
