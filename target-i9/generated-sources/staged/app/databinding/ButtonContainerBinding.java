package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;

/**
 * Holds a constraint layout root and its single button, both supplied by the caller already found.
 */
public final class ButtonContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    public ButtonContainerBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The constraint layout is the root returned for attaching.
        return rootLayout;
    }
}
