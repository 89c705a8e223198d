/*
 * Holds the same set of views as the vouchers list binding, an error view, two loading views and a
 * RecyclerView under a ConstraintLayout root, but is built only through the constructor from views
 * the caller has already found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

@SuppressWarnings("all")
public final class ErrorRecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View infiniteLoading;

  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView rvVouchers;

  /**
   * Dividers come before the root here, unlike the field order; both are plain Views, so swapping
   * infiniteLoading and loadingView compiles unnoticed.
   */
  public ErrorRecyclerListBinding(@NonNull View infiniteLoading, @NonNull View loadingView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVouchers,
      @NonNull ErrorView errorView) {
    // Fields are assigned by name, not position, so the difference between argument order and
    // field order has no effect once the call itself is right.
    this.rootView = rootView;
    this.errorView = errorView;
    this.infiniteLoading = infiniteLoading;
    this.loadingView = loadingView;
    this.rvVouchers = rvVouchers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
