package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;

/**
 * The type Rating Item Binding binding.
 */
public final class ReviewRatingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Five included rate-item bindings are held as separate named fields, not as a list.
     */
    @NonNull
    public final RateItemBinding rowOne;

    @NonNull
    public final RateItemBinding rowTwo;

    @NonNull
    public final RateItemBinding rowThree;

    @NonNull
    public final RateItemBinding rowFour;

    @NonNull
    public final RateItemBinding rowFive;

    /**
     * Stores each argument as given. There are no null checks beyond the annotations.
     */
    public ReviewRatingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RatingBar ratingBar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull RateItemBinding rowOne,
            @NonNull RateItemBinding rowTwo,
            @NonNull RateItemBinding rowThree,
            @NonNull RateItemBinding rowFour,
            @NonNull RateItemBinding rowFive
    ) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout instance passed to the constructor.
        return this.rootView;
    }
}
