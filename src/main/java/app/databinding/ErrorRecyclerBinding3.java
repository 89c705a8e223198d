/*
 * Holds the views of a screen with a content layout, an error view and two recycler lists under a
 * FrameLayout root; the constructor only stores the given views, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

public final class ErrorRecyclerBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView primaryRecycler;

  @NonNull
  public final RecyclerView relatedRecycler;

  /**
   * Performs no lookups or checks, so the caller must pass views from the same inflated tree, with
   * rootView being the view that getRoot returns.
   */
  public ErrorRecyclerBinding3(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ErrorView errorView,
      @NonNull RecyclerView primaryRecycler, @NonNull RecyclerView relatedRecycler) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.primaryRecycler = primaryRecycler;
    this.relatedRecycler = relatedRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
