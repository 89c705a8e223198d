package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * The type Text Constraint binding.
 */
public final class ConstraintTextBinding implements ViewBinding {

    /**
     * The only field. No child views are exposed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only rootView is kept from the arguments.
     */
    public ConstraintTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView aboutText,
            @NonNull TextView rightText,
            @NonNull TextView leftText
    ) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
