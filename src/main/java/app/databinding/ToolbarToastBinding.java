package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;

/**
 * View binding for a LinearLayout root holding a content frame, a toolbar and a toast-like view.
 * The constructor only stores views already found.
 */
public final class ToolbarToastBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomToastLikeView toastView;

    public ToolbarToastBinding(@NonNull LinearLayout root, @NonNull FrameLayout contentFrame, @NonNull Toolbar toolbar, @NonNull CustomToastLikeView toastView) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.toastView = toastView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
