package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;

public final class AuthenticatorListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View footerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order differs from the field order: headerView and footerView come first. Both
   * are plain View, so swapping them still compiles.
   */
  public AuthenticatorListBinding(@NonNull final View headerView, @NonNull final View footerView,
      @NonNull final FrameLayout rootLayout, @NonNull final RecyclerView recyclerView,
      @NonNull final AuthenticatorView authenticatorView, @NonNull final ErrorView errorView) {
    this.rootLayout = rootLayout;
    this.authenticatorView = authenticatorView;
    this.headerView = headerView;
    this.errorView = errorView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
