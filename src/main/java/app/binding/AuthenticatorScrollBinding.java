package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.TextView;
import com.mobile.view.error.ErrorView;

/**
 * The root is a NestedScrollView, so getRoot() returns a scroll container rather than a
 * FrameLayout.
 */
public final class AuthenticatorScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView messageText;

  /**
   * A nested WrongAccountBinding. Its bind() throws NullPointerException when one of its four
   * required children is missing.
   */
  @NonNull
  public final WrongAccountBinding emptyStateBinding;

  public AuthenticatorScrollBinding(@NonNull final NestedScrollView scrollView,
      @NonNull final AuthenticatorView authenticatorView, @NonNull final ErrorView errorView,
      @NonNull final RecyclerView recyclerView, @NonNull final TextView messageText,
      @NonNull final WrongAccountBinding emptyStateBinding) {
    this.scrollView = scrollView;
    this.authenticatorView = authenticatorView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.emptyStateBinding = emptyStateBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }
}
