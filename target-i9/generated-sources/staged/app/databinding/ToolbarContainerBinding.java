package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar container's views. The caller supplies views it has already found, so there is
 * no lookup or inflation here.
 */
public final class ToolbarContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarContainerBinding(@NonNull LinearLayout linearContainer, @NonNull FrameLayout frameContainer, @NonNull Toolbar toolbar) {
        this.linearContainer = linearContainer;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The linear container is the layout root, so it is the view returned for attaching.
        return linearContainer;
    }
}
