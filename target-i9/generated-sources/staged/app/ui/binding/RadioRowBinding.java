package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;

/**
 * Selectable row: a radio button with a title and subtitle, an icon, and an embedded
 * InfoRowBinding held as itemRow.
 */
public final class RadioRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * itemRow is a whole binding, not a view; its layout is reached through itemRow.getRoot().
     */
    @NonNull
    public final InfoRowBinding itemRow;

    /**
     * footer, contentLayout and root are all ConstraintLayouts, so their constructor positions
     * must not be swapped.
     */
    @NonNull
    public final ConstraintLayout footer;

    public RadioRowBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final TextView titleText,
            @NonNull final RadioButton radioButton,
            @NonNull final TextView subtitleText,
            @NonNull final InfoRowBinding itemRow,
            @NonNull final ConstraintLayout footer) {
        this.root = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.subtitleText = subtitleText;
        this.itemRow = itemRow;
        this.footer = footer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
