/*
 * An abstract ViewDataBinding base that keeps the WebViewOrderReturn passed by its subclass in a
 * final field; the 0 passed to super means no observable local fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mobile.jalrotor.order.returnweb.WebViewOrderReturn;

@SuppressWarnings("unchecked")
public abstract class ReturnPolicyBindingBase extends ViewDataBinding {

    public ReturnPolicyBindingBase(Object _bindingComponent, View _root
            , WebViewOrderReturn webView
    ) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }

    @NonNull
    public final WebViewOrderReturn webView;
}
