package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;

/**
 * Binding that pairs a WebView with pay and shop-more buttons inside one ConstraintLayout. Every
 * reference is required and set once.
 */
public final class ButtonsWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button shopMoreButton;

  @NonNull
  public final WebView webView;

  public ButtonsWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button payButton,
      @NonNull Button shopMoreButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.shopMoreButton = shopMoreButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
