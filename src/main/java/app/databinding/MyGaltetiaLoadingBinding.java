/*
 * Concrete binding that shows a WarningMessage in the toast-like view of a loading screen layout.
 * setWarningMessage, or setVariable with id 60, stores the message and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings pushes the message through
 * CustomToastLikeView.bindWarningMessage when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

public final class MyGaltetiaLoadingBinding extends WarningMessageBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 come from view IDs. Slot 0 is the root, and slot 1 is not listed, so
        // mapBindings fills it from the layout's binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.contentFrame, 4);
        sViewsWithIds.put(R.id.pb_my_galtetia_loading, 5);
    }
    /**
     * Starts with every bit set so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public MyGaltetiaLoadingBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, sViewsWithIds));
    }

    private MyGaltetiaLoadingBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Only the content frame from slot 4 and the toast view from slot 1 go to the superclass.
        super(bindingComponent, rootView, (FrameLayout) bindings[4], (CustomToastLikeView) bindings[1]);
        final LinearLayout root = (LinearLayout) bindings[0];
        root.setTag(null);

        // toastView is the field the superclass set from slot 1; its binding tag is cleared once
        // mapping has read it.
        toastView.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * Rebinds all the expressions.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset inside the lock, so a setter running at the same time adds
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final WarningMessage warningMessage = this.warningMessage;

        // 0x3 covers both the setter bit and the invalidateAll bit. Example: construction leaves
        // 0x2, setWarningMessage makes it 0x3, and this pass binds once and leaves 0.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomToastLikeView.bindWarningMessage(toastView, warningMessage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 60 is the only variable id accepted; any other id returns false and changes nothing.
        if (60 == variableId) {
            setWarningMessage((WarningMessage) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public final void setWarningMessage(@Nullable WarningMessage warningMessage) {
        this.warningMessage = warningMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 60 before it schedules the rebind.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
