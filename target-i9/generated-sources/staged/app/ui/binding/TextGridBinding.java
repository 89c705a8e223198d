package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binds a six-row grid. Each row pairs a custom font TextView title with an AppCompatTextView
 * label, and only the first row also has a value view.
 */
public final class TextGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four inner ConstraintLayouts are sections under rootLayout. Hiding a section hides
     * whatever views it contains.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Titles and labels are different TextView types. Code shared between them must work against
     * their common android.widget.TextView base.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView firstValue;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final TextView thirdTitle;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final TextView fourthTitle;

    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final TextView fifthTitle;

    @NonNull
    public final AppCompatTextView fifthLabel;

    @NonNull
    public final TextView sixthTitle;

    @NonNull
    public final AppCompatTextView sixthLabel;

    public TextGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout topLayout,
                           @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout,
                           @NonNull ConstraintLayout footerLayout, @NonNull AppCompatImageView iconImage,
                           @NonNull TextView titleText, @NonNull AppCompatTextView firstLabel,
                           @NonNull AppCompatTextView firstValue, @NonNull TextView secondTitle,
                           @NonNull AppCompatTextView secondLabel, @NonNull TextView thirdTitle,
                           @NonNull AppCompatTextView thirdLabel, @NonNull TextView fourthTitle,
                           @NonNull AppCompatTextView fourthLabel, @NonNull TextView fifthTitle,
                           @NonNull AppCompatTextView fifthLabel, @NonNull TextView sixthTitle,
                           @NonNull AppCompatTextView sixthLabel) {
        // The constructor arguments are positional and many share a type. Swapping two of them in
        // a call still compiles but binds views to the wrong fields.
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondTitle = secondTitle;
        this.secondLabel = secondLabel;
        this.thirdTitle = thirdTitle;
        this.thirdLabel = thirdLabel;
        this.fourthTitle = fourthTitle;
        this.fourthLabel = fourthLabel;
        this.fifthTitle = fifthTitle;
        this.fifthLabel = fifthLabel;
        this.sixthTitle = sixthTitle;
        this.sixthLabel = sixthLabel;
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
