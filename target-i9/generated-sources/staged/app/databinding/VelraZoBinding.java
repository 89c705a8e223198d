package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Data binding for the follow-seller view: a progress bar and a label, with no bound expressions.
 */
public final class VelraZoBinding extends LoadingBarBinding  {

    @Nullable
    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        // Slots 1 and 2 of the bindings array. Slot 0 is the ConstraintLayout root, which is
        // cleared of its tag.
        idMap.put(R.id.pb_follow_seller, 1);
        idMap.put(R.id.tv_follow_seller, 2);
    }

    /**
     * All bits start set, so the binding counts as pending before the first pass.
     */
    public long dirtyFlags = -1L;

    public VelraZoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 3 is the array size for slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idMap));
    }

    private VelraZoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate. Clearing the flags is the whole pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
