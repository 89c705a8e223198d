package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;

/**
 * Radio option with label, value and hint texts, all of them custom-font TextViews.
 */
public final class RadioTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    /**
     * labelText, valueText and hintText share one type, so their order here is the only thing that
     * keeps them apart.
     */
    public RadioTextBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final RadioButton radioButton,
            @NonNull final TextView labelText,
            @NonNull final TextView valueText,
            @NonNull final TextView hintText) {
        this.root = root;
        this.radioButton = radioButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
