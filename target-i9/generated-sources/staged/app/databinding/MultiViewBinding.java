package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holds a layout with three divider views, two texts, an icon and a content ConstraintLayout under
 * the root.
 */
public final class MultiViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView secondText;

    /**
     * Three plain View dividers and two TextViews share types, so the argument order is the only
     * thing that tells them apart.
     */
    public MultiViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View topDivider,
            @NonNull View middleDivider,
            @NonNull View bottomDivider,
            @NonNull TextView firstText,
            @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout content,
            @NonNull TextView secondText){
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.firstText = firstText;
        this.icon = icon;
        this.content = content;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is distinct from content, though both are ConstraintLayouts.
        return rootView;
    }
}
