package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Six plain labels inside contentLayout. They are separate numbered fields, not an array, so code
 * that fills them in sequence has to name each one.
 */
public final class TextLabelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    /**
     * All six labels share one type. A reordered argument list still compiles but puts text into
     * the wrong label.
     */
    public TextLabelsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
                             @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
                             @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour,
                             @NonNull AppCompatTextView labelFive, @NonNull AppCompatTextView labelSix) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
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
