/*
 * Abstract data-binding base that exposes a bindable Resource and a container view, and leaves
 * storing and rebinding the resource to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.repository.Resource;

public abstract class ResourceBinding2 extends ViewDataBinding {

    @Bindable
    public Resource resource;

    @NonNull
    public final View container;

    public ResourceBinding2(Object bindingComponent, View root, View view) {
        // The final 0 tells ViewDataBinding that no observable fields are tracked at this level.
        super(bindingComponent, root, 0);
        this.container = view;
    }

    public abstract void setResource(@Nullable Resource resource);
}
