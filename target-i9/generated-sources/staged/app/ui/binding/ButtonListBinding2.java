package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * An action button, a loading bar, an icon and two lists. contentLayout is a separate
 * ConstraintLayout below rootLayout, so hiding it affects only the views it contains.
 */
public final class ButtonListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ProgressBar loadingBar;

    /**
     * firstList and secondList each need their own LayoutManager. A RecyclerView rejects a
     * LayoutManager that is already attached to another one.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    public ButtonListBinding2(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
                              @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
                              @NonNull ProgressBar loadingBar, @NonNull RecyclerView firstList,
                              @NonNull RecyclerView secondList) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.loadingBar = loadingBar;
        this.firstList = firstList;
        this.secondList = secondList;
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
