/*
 * Pairs a FrameLayout root with a WebViewOrderReturn. The constructor stores both as given, and
 * getRoot returns the frame, not the web view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.jalrotor.order.returnweb.WebViewOrderReturn;

public final class OrderReturnWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final WebViewOrderReturn webView;

  public OrderReturnWebBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final WebViewOrderReturn webView) {
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
