/*
 * A data-binding class whose layout holds one WebViewOrderReturn in slot 1 under a
 * ConstraintLayout root in slot 0. It has no bound expressions: executeBindings only clears the
 * dirty flags that invalidateAll sets to 0x1, and onFieldChange never requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.jalrotor.order.returnweb.WebViewOrderReturn;
import com.zando.android.app.jalrotor.R;

@SuppressWarnings("unchecked")
public final class ReturnPolicyBinding extends ReturnPolicyBindingBase {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // The web view is found by id into slot 1; slot 0, the root, is reached through its
        // binding tag.
        sViewIdMap.put(R.id.wv_return_policy, 1);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ReturnPolicyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots are mapped, and null means there are no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIdMap));
    }

    private ReturnPolicyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (WebViewOrderReturn) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's binding tag was cleared just above; setRootTag now records this binding on
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is the whole job, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
