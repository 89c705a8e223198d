package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class SellerInfoBinding extends SellerHeaderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the state counts as dirty before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are 16 slots. Slot 0, the root, includes the kpi block at slot 3, and slot 1
        // includes the follow button layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"seller_kpi_block"}, new int[]{3}, new int[]{R.layout.seller_kpi_block});
        sIncludes.setIncludes(1, new String[]{"follow_button_layout"}, new int[]{2}, new int[]{R.layout.follow_button_layout});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers below must match the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.cl_title_container, 4);
        sViewsWithIds.put(R.id.tv_seller_name, 5);
        sViewsWithIds.put(R.id.tv_global_seller, 6);
        sViewsWithIds.put(R.id.iv_seller_arrow, 7);
        sViewsWithIds.put(R.id.v_seller_separator_1, 8);
        sViewsWithIds.put(R.id.cl_score_container, 9);
        sViewsWithIds.put(R.id.tv_score_value, 10);
        sViewsWithIds.put(R.id.tv_score_label, 11);
        sViewsWithIds.put(R.id.cl_follow_container, 12);
        sViewsWithIds.put(R.id.tv_follow_value, 13);
        sViewsWithIds.put(R.id.tv_follow_label, 14);
        sViewsWithIds.put(R.id.v_seller_separator_2, 15);
    }

    public SellerInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SellerInfoBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. For example, 14 comes before 13 and 6 before 11, so
        // each cast must match the view registered at that slot above.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4],
                (LoadingBarBinding) bindings[2], (SellerKpiBinding) bindings[3],
                (AppCompatImageView) bindings[7], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[5],
                (View) bindings[8], (View) bindings[15]);
        this.clFollowButtonContainer.setTag(null);
        setContainedBinding(this.icVelraZo);
        setContainedBinding(this.icKpiContainer);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so a pass only clears the flags and runs the two included
        // bindings.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(icVelraZo);
        executeBindingsOn(icKpiContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icVelraZo.hasPendingBindings()) {
            return true;
        }
        if (icKpiContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the all bit here. 0x1 marks a icKpiContainer change and 0x2 a icVelraZo change.
            mDirtyFlags = 4L;
        }
        icVelraZo.invalidateAll();
        icKpiContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and ignores the value, so callers never get false for a variable this
        // layout lacks.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icVelraZo.setLifecycleOwner(lifecycleOwner);
        icKpiContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local id 0 is icKpiContainer and 1 is icVelraZo. Only fieldId 0 sets a dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeSellerKpi((SellerKpiBinding) object, fieldId);
            case 1:
                return onChangeLoadingBar((LoadingBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSellerKpi(SellerKpiBinding SellerKpi,
                                       int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingBar(LoadingBarBinding LoadingBar,
                                        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


}
