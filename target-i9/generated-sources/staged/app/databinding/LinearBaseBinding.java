package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that keeps a LinearLayout reference for subclasses.
 */
public abstract class LinearBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public LinearBaseBinding(Object bindingComponent, View root, LinearLayout rootLayout) {
        // Zero local field ids: nothing is observed.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
