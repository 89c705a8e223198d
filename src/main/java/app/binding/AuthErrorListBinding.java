package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;

/**
 * Holds an authenticator view, error view, divider and list, plus includedToolbar, a nested
 * WrongAccountBinding whose views are reached through it.
 */
@SuppressWarnings("all")
public final class AuthErrorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WrongAccountBinding includedToolbar;

  /**
   * Unlike the error-list bindings with two dividers, the root comes first here and there is a
   * single divider.
   */
  public AuthErrorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthenticatorView authenticatorView,
      @NonNull ErrorView errorView, @NonNull View dividerView, @NonNull RecyclerView recyclerView,
      @NonNull WrongAccountBinding includedToolbar) {
    this.rootView = rootView;
    this.authenticatorView = authenticatorView;
    this.errorView = errorView;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.includedToolbar = includedToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
