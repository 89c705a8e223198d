package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;

/**
 * Holds a ConstraintLayout root and its action button. Both must be supplied non-null by whoever
 * constructs it.
 */
public final class SubmitButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    public SubmitButtonBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull Button actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
