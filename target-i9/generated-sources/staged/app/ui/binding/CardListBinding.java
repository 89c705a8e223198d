package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Card list section: two material cards with titles, a RecyclerView, amount, balance, limit and
 * fee texts, and status and action texts.
 */
public final class CardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final MaterialTextView firstTitle;

    @NonNull
    public final MaterialTextView secondTitle;

    @NonNull
    public final RecyclerView listView;

    /**
     * This is the platform android.widget.TextView. The fields that spell out
     * com.mobile.components.customfontviews.TextView use the custom-font class. Writing the full
     * name avoids clashing with the imported simple name.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final com.mobile.components.customfontviews.TextView amountText;

    @NonNull
    public final com.mobile.components.customfontviews.TextView balanceText;

    @NonNull
    public final com.mobile.components.customfontviews.TextView limitText;

    @NonNull
    public final com.mobile.components.customfontviews.TextView feeText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final com.mobile.components.customfontviews.TextView noteText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final View divider;

    /**
     * Seventeen positional parameters with many repeated types. firstCard and secondCard, or
     * firstTitle and secondTitle, can be swapped without a compile error.
     */
    public CardListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final MaterialCardView firstCard,
            @NonNull final MaterialCardView secondCard,
            @NonNull final MaterialTextView firstTitle,
            @NonNull final MaterialTextView secondTitle,
            @NonNull final RecyclerView listView,
            @NonNull final TextView titleText,
            @NonNull final com.mobile.components.customfontviews.TextView amountText,
            @NonNull final com.mobile.components.customfontviews.TextView balanceText,
            @NonNull final com.mobile.components.customfontviews.TextView limitText,
            @NonNull final com.mobile.components.customfontviews.TextView feeText,
            @NonNull final AppCompatTextView statusText,
            @NonNull final com.mobile.components.customfontviews.TextView noteText,
            @NonNull final AppCompatTextView actionText,
            @NonNull final View divider) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.listView = listView;
        this.titleText = titleText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.limitText = limitText;
        this.feeText = feeText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer ConstraintLayout, not contentLayout.
        return root;
    }

}
