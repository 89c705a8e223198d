/*
 * Data binding for an account screen layout that pushes a single warning message into a toast-like
 * view. The constructor maps the inflated views into an array, hands the content frame, the toast
 * view and the optional included search toolbar to the superclass, then marks everything dirty.
 * setVariable and invalidateAll raise bits in dirtyFlags under the binding's lock and request a
 * rebind. executeBindings later takes and clears those bits and rebinds the toast.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

/**
 * Bits in dirtyFlags: 0x1 means the warning changed, and 0x2 means everything must be rebound.
 */
public final class AccountActivityBinding extends ToastWarningBinding {

    // region variables
    public long dirtyFlags = -1L;

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These ids take slots 2 to 4 of the five-slot array from mapBindings; the constructor
        // reads slot 0 as the root linear layout and slot 1 as the toast view.
        viewsWithIds.put(R.id.account_activity_app_bar_layout, 2);
        viewsWithIds.put(R.id.coordinatorLayout, 3);
        viewsWithIds.put(R.id.contentFrame, 4);
    }
    // endregion

    public AccountActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private AccountActivityBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[2] is null when the toolbar include is absent, and then no toolbar binding is
        // created.
        super(root, (FrameLayout) bindings[4], (CustomToastLikeView) bindings[1],
                bindings[2] != null ? SearchToolbarBinding.bind((View) bindings[2]) : null, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.toastView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            this.warning = (WarningMessage) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a setter that runs during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WarningMessage warning = this.warning;

        // Example: after setVariable(60, w) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // toast gets w; with no bit set nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomToastLikeView.bindWarningMessage(this.toastView, warning);
        }
    }
}
