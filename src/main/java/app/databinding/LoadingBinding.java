/*
 * Data binding for a loading overlay that shows its root layout only while the bound resource
 * reports loading. setResource, reached directly or through setVariable with id 50, stores the
 * resource, sets a dirty bit and asks for a rebind. executeBindings then reads the resource and
 * toggles the root's visibility through BindingAdapters.setShowHide. The root constraint layout is
 * kept here, and the loading bar view goes to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mobile.repository.Resource;
import com.zando.android.app.R;

import app.util.binding.BindingAdapters;

/**
 * dirtyFlags bits: 0x1 means the resource changed, and 0x2 means a full rebind; 0x4 and 0x8 are
 * only set on the local copy inside executeBindings, to record whether the resource was null.
 */
public final class LoadingBinding extends ResourceBinding2 {

    // region variables
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootView;

    static {
        viewsWithIds.put(R.id.loading_bar, 1);
        viewsWithIds.put(R.id.fragment_root_loading_gif, 2);
        viewsWithIds.put(R.id.fragment_root_loading_text, 3);
    }
    // endregion

    public LoadingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 is the loading_bar entry of viewsWithIds, and slot 0 is read as the root layout.
        super(bindingComponent, root, (View) bindings[1]);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.resource = resource;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resource resource = this.resource;
        boolean hasResource = false;
        boolean isLoading = false;

        // Worked case: setResource(null) leaves the flags at 0x1, hasResource is false so 0x4 is
        // set, isLoading stays false and the overlay is hidden; a non-null resource sets 0x8
        // instead, and isLoading comes from resource.isLoading().
        if ((dirtyFlags & 0x3L) != 0) {
            hasResource = resource != null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasResource) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (resource != null) {
                    isLoading = resource.isLoading();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The overlay is shown only while a resource is loading.
            BindingAdapters.setShowHide(this.rootView, isLoading);
        }
    }
}
