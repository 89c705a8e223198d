package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * List row with an icon, AppCompat title, subtitle and action texts, and custom-font primary and
 * secondary texts.
 */
public final class ListRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Three AppCompatTextView parameters and two custom TextView parameters sit in fixed
     * positions. Swapping titleText and subtitleText compiles but binds each name to the other
     * view.
     */
    public ListRowBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final TextView primaryText,
            @NonNull final TextView secondaryText,
            @NonNull final AppCompatTextView actionText) {
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
