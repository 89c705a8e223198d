package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;

/**
 * Form whose root is the ScrollView. The title, subtitle and submit button are the custom-font
 * widgets, not the platform ones.
 */
public final class ScrollableFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final View divider;

    @NonNull
    public final View spacer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ScrollableFormBinding(
            @NonNull final ScrollView scrollView,
            @NonNull final Button submitButton,
            @NonNull final View divider,
            @NonNull final View spacer,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText) {
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.divider = divider;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // A ScrollView accepts only one direct child, so new views must go inside that child, not
        // beside it.
        return scrollView;
    }

}
