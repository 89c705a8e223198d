package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Section with a platform Button, an icon, an action text and a RecyclerView. actionButton is
 * android.widget.Button, unlike the custom-font Button in ScrollableFormBinding.
 */
public final class ButtonListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Stores references only; nothing is looked up or checked here.
     */
    public ButtonListBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final Button actionButton,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView actionText) {
        this.root = root;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
