package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One information row: an icon, four AppCompat texts and a divider under a ConstraintLayout root.
 * RadioRowBinding holds one of these as itemRow.
 */
public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Parameter order matches field order. Four parameters share the AppCompatTextView type, so
     * swapped arguments still compile.
     */
    public InfoRowBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final View divider,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final AppCompatTextView detailText,
            @NonNull final AppCompatTextView actionText) {
        this.root = root;
        this.divider = divider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
