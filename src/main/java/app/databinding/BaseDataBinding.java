package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base data binding whose subclasses observe no fields.
 */
public abstract class BaseDataBinding extends ViewDataBinding {

    public static final int flagNone;

    static {
        flagNone = 0;
    }

    public BaseDataBinding(Object bindingComponent, View root) {
        // Zero local field ids means no observable is ever registered.
        super(bindingComponent, root, 0);
    }
}
