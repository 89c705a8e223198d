package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;

/**
 * Contact-style row. All five texts are custom font TextViews and both images share one type, so
 * argument order in the constructor is the only thing that ties each view to its field.
 */
public final class MultiTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    /**
     * The checked state lives on selectorButton itself. Code that rebinds this row to other data
     * has to set it every time.
     */
    @NonNull
    public final RadioButton selectorButton;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final TextView statusText;

    public MultiTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nameText,
                            @NonNull TextView emailText, @NonNull RadioButton selectorButton,
                            @NonNull TextView phoneText, @NonNull TextView addressText,
                            @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView badgeImage,
                            @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.emailText = emailText;
        this.selectorButton = selectorButton;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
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
