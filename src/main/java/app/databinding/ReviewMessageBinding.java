/*
 * Typed holder for a multiline input block in a ConstraintLayout: an EditText and two text views,
 * stored once by the constructor. getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class ReviewMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView multilineErrorMessage;
    @NonNull
    public final EditText multilineInput;
    @NonNull
    public final TextView multilineLabel;

    /**
     * Arguments are assigned by position, not by name: the second becomes multilineErrorMessage
     * and the fourth becomes multilineLabel.
     */
    public ReviewMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelText,
            @NonNull EditText inputField,
            @NonNull TextView hintText
    ) {
        this.rootView = rootView;
        this.multilineErrorMessage = labelText;
        this.multilineInput = inputField;
        this.multilineLabel = hintText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
