/*
 * Holds an ErrorView, a ProgressBar and a WebView under a root ConstraintLayout. The constructor
 * sets each once, callers read them through public final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.view.error.ErrorView;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final WebView webView;

    /**
     * The constructor wires nothing: it sets no WebView client, settings or visibility. That setup
     * falls to whoever holds the binding.
     */
    public WebViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ErrorView errorView,
                          @NonNull ProgressBar loadingBar, @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

    /**
     * Method return root layout that use this binding.
     *
     * @return root layout.
     */
    @Override
    public final @NonNull
    View getRoot() {
        return rootLayout;
    }
}
