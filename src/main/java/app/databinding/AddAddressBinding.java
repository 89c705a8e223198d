/*
 * Data-binding class for an address screen layout. It maps the inflated views into a six-slot
 * array, hands the toolbar button, content frame, toolbar and toast view to its base class, and
 * keeps one variable, a WarningMessage. setVariable stores the warning and raises a dirty bit.
 * executeBindings later snapshots the bits and pushes the warning into the toast view. dirtyFlags
 * is shared by these methods under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

public final class AddAddressBinding extends ToolbarWarningBinding2  {

    @Nullable
    public static final SparseIntArray idMap;
    static {
        // Maps view ids to slots in the array built by mapBindings; slots 0 and 1, the root and
        // the toast view, are not listed here.
        idMap = new SparseIntArray();
        idMap.put(R.id.toolbar, 2);
        idMap.put(R.id.add_address_toolbar_button, 3);
        idMap.put(R.id.coordinatorLayout, 4);
        idMap.put(R.id.contentFrame, 5);
    }

    // Bit 0: warning changed, bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    public AddAddressBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots, indices 0 through 5, so the highest mapped index, 5, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idMap));
    }

    private AddAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (FrameLayout) bindings[5], (Toolbar) bindings[2],
                (CustomToastLikeView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the layout tags that mapBindings used to find these views.
        toastView.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings pushes the warning even if setVariable is never
        // called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a setVariable during this pass sets bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WarningMessage warning = this.mWarning;
        // Mask 3 covers both bits: flags are 1 after setVariable and 2 after invalidateAll, and
        // both 1 & 3 and 2 & 3 are non-zero.
        if ((dirtyFlags & 3L) != 0L) {
            CustomToastLikeView.bindWarningMessage(toastView, warning);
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
            // Assigns rather than ORs, so any pending bit 0 is replaced; bit 1 alone still passes
            // the mask of 3.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Binding variable id of the warning
            case 60 :
                // The cast throws ClassCastException for a value that is not a WarningMessage;
                // null is stored as is.
                this.mWarning = (WarningMessage) variable;
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                notifyPropertyChanged(60);
                super.requestRebind();
                return true;
            // Any other id leaves the stored warning and the flags untouched and returns false.
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
