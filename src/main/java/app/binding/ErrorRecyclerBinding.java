/*
 * Inflates or binds vouchers_active_fragment and holds its error view, two loading views and the
 * vouchers RecyclerView under a ConstraintLayout root. inflate always goes through bind, which
 * finds the views in the order the constructor takes them and fails on the first absent one. The
 * constructor's argument order differs from the field order, with the two loading views placed
 * before the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jalrotor.R;

@SuppressWarnings("all")
public final class ErrorRecyclerBinding implements ViewBinding {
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
   * infiniteLoading and loadingView are both plain Views, so exchanging them compiles but swaps
   * the two loading indicators; bind passes them in this order.
   */
  public ErrorRecyclerBinding(@NonNull View infiniteLoading, @NonNull View loadingView,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVouchers,
      @NonNull ErrorView errorView) {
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

  @NonNull
  public static ErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and any attaching is done afterwards with addView, so bind
    // receives the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vouchers_active_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up in vouchers_active_fragment and fails with the name of the first one it lacks. */
  @NonNull
  public static ErrorRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a miss id still holds the failing one;
    // for example, a layout lacking rv_vouchers reaches the throw with id set to R.id.rv_vouchers.
    id = R.id.infinite_loading;
    View infiniteLoading = ViewBindings.findChildViewById(rootView, id);
    if (infiniteLoading != null) {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView != null) {
        id = R.id.rv_vouchers;
        RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
        if (rvVouchers != null) {
          id = R.id.error_view;
          ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
          if (errorView != null) {
            // The root cast requires vouchers_active_fragment to start with a ConstraintLayout.
            return new ErrorRecyclerBinding(infiniteLoading, loadingView, (ConstraintLayout) rootView, rvVouchers, errorView);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
