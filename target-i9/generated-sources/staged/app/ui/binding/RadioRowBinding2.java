package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;

/**
 * One selectable row: a title, a description and an action text next to a RadioButton from the
 * custom font package.
 */
public final class RadioRowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioButton selectorButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * titleText and descriptionText have the same type. Only argument order decides which view
     * lands in which field.
     */
    public RadioRowBinding2(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
                            @NonNull RadioButton selectorButton, @NonNull TextView descriptionText,
                            @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.selectorButton = selectorButton;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    /**
     * Method return root layout that use this binding.
     *
     * @return root layout.
     */
    @Override
    public final @NonNull
    View getRoot() {
        return rootLayout;
    }
}
