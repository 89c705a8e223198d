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
    public final TextView firstText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView secondText;

    /**
     * firstText and secondText share a type, as do rootView and container, so passing either pair
     * in the wrong order compiles without error.
     */
    public TitleBinding(@NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
