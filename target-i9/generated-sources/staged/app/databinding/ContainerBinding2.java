package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout root with top and bottom ConstraintLayout containers. The caller must supply
 * all three views non-null, because nothing here looks them up.
 */
public final class ContainerBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    public ContainerBinding2(@NonNull FrameLayout rootLayout,
                             @NonNull ConstraintLayout topContainer, @NonNull ConstraintLayout bottomContainer) {
        this.rootLayout = rootLayout;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
