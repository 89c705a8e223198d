package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Minimal holder for a root view and one child view.
 */
public final class TwoViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final View childView;

    /**
     * Both parameters are plain Views, so swapping them still compiles.
     */
    public TwoViewBinding(
            @NonNull View rootView,
            @NonNull View childView
    ) {
        this.rootView = rootView;
        this.childView = childView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
