package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.view.error.ErrorView;

/**
 * Like ErrorRecyclerBinding but with a FrameLayout root and an added authenticator view.
 */
@SuppressWarnings("all")
public final class FrameErrorListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Dividers come first and root third; the two dividers share the View type, so swapping them is
   * not caught by the compiler.
   */
  public FrameErrorListBinding(@NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull AuthenticatorView authenticatorView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.authenticatorView = authenticatorView;
    this.errorView = errorView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
