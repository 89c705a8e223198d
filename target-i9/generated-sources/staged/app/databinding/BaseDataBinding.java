package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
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

    /**
     * Binds an included loading view (default_state_view_loading); the mapper picks the class
     * from the view's layout tag.
     */
    @NonNull
    public static BaseDataBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
