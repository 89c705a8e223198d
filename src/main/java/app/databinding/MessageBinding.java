/*
 * Abstract data binding base for a layout with a frame container, a toast-like view and an
 * included search toolbar binding, plus a bindable warning message for subclasses to apply to the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class MessageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SearchToolbarBinding contentView;

    @Bindable
    public WarningMessage message;

    @NonNull
    public final CustomToastLikeView toastView;

    public MessageBinding(View root, FrameLayout container, CustomToastLikeView toastView,
            SearchToolbarBinding contentView, Object bindingComponent) {
        // The 0 tells ViewDataBinding that this base observes no local fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.contentView = contentView;
        this.toastView = toastView;
    }
}
