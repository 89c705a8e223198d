package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView countdownClockTitle;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countdownFirstValue;

    /**
     * countdownClockTitle and countdownFirstValue share a type, as do rootView and container, so passing either pair
     * in the wrong order compiles without error.
     */
    public TitleBinding(@NonNull TextView countdownClockTitle, @NonNull TextView countdownFirstValue,
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.countdownClockTitle = countdownClockTitle;
        this.countdownFirstValue = countdownFirstValue;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
