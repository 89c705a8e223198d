/*
 * Data binding for a toolbar layout whose single bound value is a WarningMessage shown in a
 * CustomToastLikeView. Views come from mapBindings, and the content frame and toast view are
 * passed to ToastBinding. setWarningMessage, called directly or through setVariable, stores the
 * message and marks it dirty. executeBindings later pushes it into the toast view through
 * CustomToastLikeView.bindWarningMessage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

public final class ToolbarWarningBinding extends  ToastBinding {

    /**
     * Slots 2 to 4 are found by id. Slot 1, cast below to the toast view, has no entry here, and
     * slot 0 is the root LinearLayout, which is why the array size is 5.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.toolbar, 2);
        viewIndexMap.put(R.id.coordinatorLayout, 3);
        viewIndexMap.put(R.id.contentFrame, 4);
    }

    public long mDirtyFlags = -1L;

    public ToolbarWarningBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private ToolbarWarningBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[4], (CustomToastLikeView) bindings[1]);
        // views that are not kept by the base binding
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.toastView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2. Because executeBindings tests the mask 0x3, this
            // still forces the message to be bound again.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 60 is taken; any other id returns false.
        if (60 == variableId) {
            setWarningMessage((WarningMessage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WarningMessage warningMessage = this.mWarningMessage;

        // Runs when 0x1 (a new message) or 0x2 (a full invalidate) is pending. After
        // setWarningMessage, dirty is 0x1, and 0x1 & 0x3 = 0x1, so the message is bound, even when
        // it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomToastLikeView.bindWarningMessage(this.toastView, warningMessage);
        }
    }

    @Override
    public void setWarningMessage(@Nullable WarningMessage warningMessage) {
        this.mWarningMessage = warningMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
}
