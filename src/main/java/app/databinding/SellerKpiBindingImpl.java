/*
 * Concrete data binding for the seller_kpi_block layout: it maps the layout's id-tagged views into
 * slots and passes four of them to SellerKpiBinding. With no variables or observed fields, its
 * binding pass only clears the dirty flag set at construction. mDirtyFlags is read and written
 * under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zando.android.app.R;

public final class SellerKpiBindingImpl extends SellerKpiBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_seller_kpi_title, 1);
        sViewsWithIds.put(R.id.cl_kpi_container, 2);
        sViewsWithIds.put(R.id.tv_kpi_container_title, 3);
        sViewsWithIds.put(R.id.cl_kpi_rv_container, 4);
        sViewsWithIds.put(R.id.tv_no_kpis, 5);
    }

    public SellerKpiBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SellerKpiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass by index: 4 as the RecyclerView, 3 as containerTitle, 5 as
        // emptyText and 1 as sellerTitle.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.mobile.components.customfontviews.TextView) bindings[3]
            , (com.mobile.components.customfontviews.TextView) bindings[5]
            , (com.mobile.components.customfontviews.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting one dirty bit and requesting a rebind makes hasPendingBindings return true until
        // executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field changed, consistent with a local field
        // count of 0.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
