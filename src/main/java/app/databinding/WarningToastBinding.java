/*
 * Holds a frame root, an included search-toolbar binding and a toast-like view for a data-bound
 * layout, along with a bindable warning message. The superclass gets zero observable fields. The
 * constructor takes the binding component last but passes it first to the superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class WarningToastBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final SearchToolbarBinding includedBinding;

    @NonNull
    public final CustomToastLikeView toastView;

    @Bindable
    public WarningMessage warningMessage;

    public WarningToastBinding(
            View view,
            FrameLayout root,
            CustomToastLikeView toastView,
            SearchToolbarBinding includedBinding,
            Object bindingComponent
    ) {
        super(bindingComponent, view, 0);
        this.root = root;
        this.includedBinding = includedBinding;
        this.toastView = toastView;
    }
}
