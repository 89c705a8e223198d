package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.scrollview.NoNestedScrollView;
import com.mobile.view.error.ErrorView;

/**
 * View references for one screen, all non-null and fixed at construction; the scroll view is the
 * root returned by getRoot().
 */
public final class AuthenticatorBinding implements ViewBinding {

  @NonNull
  public final NoNestedScrollView scrollView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final ErrorView errorView;

  /**
   * dividerView is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView messageView;

  public AuthenticatorBinding(
    @NonNull NoNestedScrollView scrollView,
    @NonNull AuthenticatorView authenticatorView, @NonNull ErrorView errorView,
    @NonNull View dividerView, @NonNull RelativeLayout contentLayout,
    @NonNull LinearLayout buttonContainer, @NonNull TextView messageView) {
    this.scrollView = scrollView;
    this.authenticatorView = authenticatorView;
    this.errorView = errorView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.buttonContainer = buttonContainer;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }

}
