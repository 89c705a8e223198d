package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Panel with two icons, a title, a label, three plain value texts and two Groups. It has two outer
 * LinearLayoutCompat fields and uses topLayout as the root.
 */
public final class GroupedPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat topLayout;

    @NonNull
    public final LinearLayoutCompat bottomLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Each Group applies its visibility to the views it references. Visibility set directly on one
     * of those views can be overwritten by its group.
     */
    @NonNull
    public final Group topGroup;

    @NonNull
    public final Group bottomGroup;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView labelText;

    /**
     * Written in full because TextView here already names the custom-font class.
     */
    @NonNull
    public final android.widget.TextView primaryValue;

    @NonNull
    public final android.widget.TextView secondaryValue;

    @NonNull
    public final android.widget.TextView tertiaryValue;

    @NonNull
    public final View divider;

    public GroupedPanelBinding(
            @NonNull final LinearLayoutCompat topLayout,
            @NonNull final LinearLayoutCompat bottomLayout,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final Group topGroup,
            @NonNull final Group bottomGroup,
            @NonNull final AppCompatImageView secondIcon,
            @NonNull final AppCompatTextView titleText,
            @NonNull final TextView labelText,
            @NonNull final android.widget.TextView primaryValue,
            @NonNull final android.widget.TextView secondaryValue,
            @NonNull final android.widget.TextView tertiaryValue,
            @NonNull final View divider) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconImage = iconImage;
        this.topGroup = topGroup;
        this.bottomGroup = bottomGroup;
        this.secondIcon = secondIcon;
        this.titleText = titleText;
        this.labelText = labelText;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // bottomLayout is not returned here; callers reach it only through its field.
        return topLayout;
    }

}
