package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.RadioButton;

/**
 * Same views as RadioSummaryBinding, but this constructor takes the radio button first.
 */
public final class RadioPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are positional only. titleText and subtitleText share a type, so the compiler does
     * not catch a swap.
     */
    public RadioPairBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final RadioButton radioButton,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText) {
        this.root = root;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
