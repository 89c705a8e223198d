package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;

/**
 * The type Button Text binding.
 */
public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores each argument as given, without checks.
     */
    public ButtonTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed in.
        return this.rootView;
    }
}
