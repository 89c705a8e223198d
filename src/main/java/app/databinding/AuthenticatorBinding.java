/*
 * Holds a FrameLayout root together with an AuthenticatorView and a WebView passed in by the
 * caller. There is no bind or inflate method, and nothing checks that the two views sit under that
 * root. getRoot returns the FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;

public final class AuthenticatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AuthenticatorView authenticatorView;

  @NonNull
  public final WebView webview;

  public AuthenticatorBinding(@NonNull FrameLayout rootView,
      @NonNull AuthenticatorView authenticatorView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.authenticatorView = authenticatorView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
