/*
 * Abstract data-binding base for a warning layout that holds a frame and a toast-like view and
 * exposes warningMessage as a bindable value; a subclass implements setWarningMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;

public abstract class WarningMessageBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CustomToastLikeView toastView;

    @Bindable
    public WarningMessage warningMessage;

    public WarningMessageBinding2(Object _bindingComponent, View root, FrameLayout frameLayout, CustomToastLikeView toastView) {
        // Zero local observable fields: the message is a plain variable, and nothing here observes
        // it for changes.
        super(_bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.toastView = toastView;
    }

    public abstract void setWarningMessage(@Nullable WarningMessage warningMessage);
}
