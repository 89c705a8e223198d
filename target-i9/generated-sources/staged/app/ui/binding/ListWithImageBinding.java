package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * An icon, a list and an empty-state text under one ConstraintLayout. Choosing between emptyText
 * and itemList for empty data is left to the caller.
 */
public final class ListWithImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * The RecyclerView shows nothing until the caller sets a LayoutManager and an adapter on it.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView emptyText;

    public ListWithImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage,
                                @NonNull RecyclerView itemList, @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.emptyText = emptyText;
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
