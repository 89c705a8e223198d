/*
 * Abstract data-binding holder for a FrameLayout, a nested search toolbar binding and a toast-like
 * view, with a bindable WarningMessage field but no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class ToastContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final SearchToolbarBinding headerBinding;

    @NonNull
    public final CustomToastLikeView toastView;

    @Bindable
    public WarningMessage warningMessage;

    /**
     * The parameter order differs from ViewDataBinding's: the root comes first, then frame, toast
     * view and header, with the binding component last. The fields are assigned by name.
     */
    public ToastContainerBinding(View _root, FrameLayout frame
        , CustomToastLikeView toastView
        , SearchToolbarBinding headerBinding, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.headerBinding = headerBinding;
        this.toastView = toastView;
    }
}
