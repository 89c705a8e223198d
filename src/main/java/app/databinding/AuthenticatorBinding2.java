/*
 * Holds the views of an authenticator screen laid out in a ConstraintLayout: an AuthenticatorView,
 * a WebView, and nested bindings for a header and a footer. It has no bind or inflate step, so
 * whoever builds it must find every view and pass it in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.authenticator.AuthenticatorView;

public final class AuthenticatorBinding2 implements ViewBinding {
    @NonNull
    public final AuthenticatorView authenticatorView;
    @NonNull
    public final BaseDataBinding footer;
    @NonNull
    public final IncludedContentBinding header;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final WebView webView;

    /**
     * Each argument is stored as given, and the root passed here is what getRoot returns.
     */
    public AuthenticatorBinding2(@NonNull ConstraintLayout root2, @NonNull AuthenticatorView authenticatorView2, @NonNull IncludedContentBinding header2, @NonNull BaseDataBinding footer2, @NonNull WebView webView2) {
        this.root = root2;
        this.authenticatorView = authenticatorView2;
        this.header = header2;
        this.footer = footer2;
        this.webView = webView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
