/*
 * Declares the views of a screen that has a search toolbar header, a frame and a toast-like view,
 * plus one bindable warning message. A generated subclass binds the warning.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class ToastWarningBinding extends ViewDataBinding {

    @NonNull
    public final SearchToolbarBinding headerView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final CustomToastLikeView toastView;

    @Bindable
    public WarningMessage warning;

    public ToastWarningBinding(View view, FrameLayout frame, CustomToastLikeView toastView, SearchToolbarBinding headerView, Object bindingComponent) {
        // The 0 tells ViewDataBinding that no local observable fields are tracked. The parameters
        // of this constructor are in a different order from the base constructor's.
        super(bindingComponent, view, 0);

        this.headerView = headerView;

        this.frame = frame;
        this.toastView = toastView;

    }
}
