/*
 * Holds a ConstraintLayout root, a WebView and two nested bindings, ErrorRecommendedBinding as
 * header and BaseDataBinding as section. There is no bind or inflate method, so callers build it
 * from views and bindings they already have.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorRecommendedBinding headerBinding;

  @NonNull
  public final BaseDataBinding sectionBinding;

  @NonNull
  public final WebView webView;

  public WebViewBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ErrorRecommendedBinding headerBinding, @NonNull BaseDataBinding sectionBinding,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.sectionBinding = sectionBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
