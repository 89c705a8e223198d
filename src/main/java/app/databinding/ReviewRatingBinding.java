/*
 * Holds the views of a rating summary layout: a rating bar, a title and a subtitle text, and five
 * rows, each wrapped in its own RateItemBinding. bind looks up all eight children of a root and
 * fails on the first missing one; it then builds the row bindings and the final binding. The
 * constructor only stores what it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.R;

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
        return this.rootView;
    }

    /**
     * Binds the product page's rating summary (layout pdv_rating_section): title, stars,
     * subtitle and the five per-star rows (row_one .. row_five, each a RateItemBinding).
     */
    @NonNull
    public static ReviewRatingBinding bind(@NonNull View rootView) {
        // The order of ids matches the constructor arguments, so views[0] is the rating bar,
        // views[1] and views[2] are the texts, and views[3] to views[7] are the five rows.
        int[] ids = {R.id.rating_bar, R.id.title_text, R.id.subtitle_text, R.id.row_one, R.id.row_two,
            R.id.row_three, R.id.row_four, R.id.row_five};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Example: if row_three is missing, the loop stops at i = 5 and throws with its
            // resource name, before any row binding is created.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast assumes the view has that type; a view of another type fails here with
        // ClassCastException. Row bindings are created only after all eight ids were found.
        return new ReviewRatingBinding((ConstraintLayout) rootView, (RatingBar) views[0],
            (TextView) views[1], (TextView) views[2], RateItemBinding.bind(views[3]),
            RateItemBinding.bind(views[4]), RateItemBinding.bind(views[5]),
            RateItemBinding.bind(views[6]), RateItemBinding.bind(views[7]));
    }
}
