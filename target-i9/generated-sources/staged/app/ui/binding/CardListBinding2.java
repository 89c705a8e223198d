package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.mobile.components.customfontviews.TextView;

/**
 * Here the field names do not follow the view types. subtitleText is a MaterialCardView,
 * detailText and footerText are Groups, captionText is an image and badgeText is a RecyclerView,
 * so use each field by its declared type.
 */
public final class CardListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView subtitleText;

    /**
     * detailText and footerText are Groups. They only control the visibility of the views they
     * reference, and that overrides visibility set on those views directly.
     */
    @NonNull
    public final Group detailText;

    @NonNull
    public final Group footerText;

    @NonNull
    public final AppCompatImageView captionText;

    /**
     * badgeText is a RecyclerView and needs a LayoutManager and an adapter from the caller.
     */
    @NonNull
    public final RecyclerView badgeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView firstLabel;

    @NonNull
    public final AppCompatTextView secondValue;

    /**
     * firstValue is the custom font TextView, while secondValue is an AppCompatTextView. Shared
     * code must use the android.widget.TextView base.
     */
    @NonNull
    public final TextView firstValue;

    public CardListBinding2(@NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView subtitleText,
                            @NonNull Group detailText, @NonNull Group footerText,
                            @NonNull AppCompatImageView captionText, @NonNull RecyclerView badgeText,
                            @NonNull TextView titleText, @NonNull AppCompatTextView secondLabel,
                            @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondValue,
                            @NonNull TextView firstValue) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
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
