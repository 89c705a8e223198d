package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Panel whose root is a CardView, not a ConstraintLayout. It holds a titled RecyclerView and a
 * divider.
 */
public final class CardListPanelBinding implements ViewBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    public CardListPanelBinding(
            @NonNull final CardView card,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final View divider) {
        this.card = card;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Callers receive the CardView itself as the root.
        return card;
    }

}
