package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * An icon above three text lines, all AppCompat views. The three texts share one type, so argument
 * order in the constructor alone maps each one to its field.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage,
                            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
                            @NonNull AppCompatTextView captionText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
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
