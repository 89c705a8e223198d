package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a card's image and its progress bar, with the card as root.
 */
public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CardView rootView;

    /**
     * Built only through this constructor; the card, image and progress bar are all required
     * non-null.
     */
    public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView image,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
