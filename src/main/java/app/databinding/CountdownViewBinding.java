/*
 * Binds a layout whose root is a ConstraintLayout holding a countdown text and a countdown button,
 * and passes those two views to ButtonTextBaseBinding. It declares no variables of its own, so its
 * only bookkeeping is a dirty flag. invalidateAll sets the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.Button;
import com.zando.android.app.R;

public final class CountdownViewBinding extends ButtonTextBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.countdown_text, 1);
        VIEW_ID_MAP.put(R.id.countdown_button, 2);
    }

    public CountdownViewBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a three-slot array: slot 0 is the root, and slots 1 and 2 come from
        // VIEW_ID_MAP.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, VIEW_ID_MAP));
    }

    private CountdownViewBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, ((Button) views[2]), ((TextView) views[1]));
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
