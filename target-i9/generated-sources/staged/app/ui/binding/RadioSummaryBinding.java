package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.RadioButton;

/**
 * Radio choice with a title and subtitle. The texts are platform TextViews; the radio button is
 * the custom-font one.
 */
public final class RadioSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RadioButton radioButton;

    /**
     * The order differs from RadioPairBinding: here the texts come before the radio button.
     */
    public RadioSummaryBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final RadioButton radioButton) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
