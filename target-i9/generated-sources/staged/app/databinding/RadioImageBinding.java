package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.components.customfontviews.TextView;

/**
 * Holds the views of a radio row: a button, an image and a label under a ConstraintLayout root.
 * All fields are non-null and set once.
 */
public final class RadioImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final TextView label;

    public RadioImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioButton radioButton,
            @NonNull ShapeableImageView image,
            @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.image = image;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed in, not a child.
        return rootView;
    }
}
