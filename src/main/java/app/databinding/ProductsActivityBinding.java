/*
 * Binds a screen whose root LinearLayout holds a toast-like view, an optional search toolbar and a
 * content frame, and pushes one variable, a warning message, into the toast view. setVariable
 * stores the message and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings clears
 * the flags and rebinds the toast view when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

public final class ProductsActivityBinding extends ToastContainerBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Starts at -1 so everything reads as dirty until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.products_activity_app_bar_layout, 2);
        VIEW_ID_MAP.put(R.id.coordinatorLayout, 3);
        VIEW_ID_MAP.put(R.id.contentFrame, 4);
    }

    public ProductsActivityBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: 0 is the root, 1 the toast view, and 2 to 4 come from VIEW_ID_MAP.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, VIEW_ID_MAP));
    }

    private ProductsActivityBinding(View rootView, DataBindingComponent bindingComponent, Object[] views) {
        // The toolbar slot may be empty, in which case the superclass receives a null
        // SearchToolbarBinding instead of a bind on a null view.
        super(rootView, ((FrameLayout) views[4]), ((CustomToastLikeView) views[1]), ((views[2] != null) ? SearchToolbarBinding.bind((View) views[2]) : null), bindingComponent);
        // the coordinator layout is mapped but not bound
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[3];
        ((LinearLayout) views[0]).setTag(null);
        this.toastView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WarningMessage warningMessage;                // 1L

        {
            warningMessage = this.warningMessage;
            // Mask 0x3 covers a new message or a full rebind. For example, setVariable with the
            // message id leaves flags at 0x1; 0x1 & 0x3 is nonzero, so bindWarningMessage runs
            // with the stored message, which may be null.
            if ((dirtyFlags & 0x3L) != 0) {
                CustomToastLikeView.bindWarningMessage(this.toastView, warningMessage);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Only this id is accepted; any other returns false, and a value that is not a
        // WarningMessage throws ClassCastException.
        if (60 == variableId) {
            this.warningMessage = (WarningMessage) object;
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

}
