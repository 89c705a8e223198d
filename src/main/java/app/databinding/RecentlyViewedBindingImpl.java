/*
 * Concrete binding for the recently viewed widget. The public constructor maps the inflated views
 * into five slots, and the private one passes them to RecentlyViewedBaseBinding, wrapping the
 * included skeleton in its own binding. The layout has no bound variables, so executeBindings only
 * resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public final class RecentlyViewedBindingImpl extends RecentlyViewedBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root ConstraintLayout, and these four IDs fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_skeleton_container, 1);
        sViewsWithIds.put(R.id.tv_recently_viewed_section_title, 2);
        sViewsWithIds.put(R.id.bt_see_all, 3);
        sViewsWithIds.put(R.id.hlv_recently_viewed, 4);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until its first pass.
     */
    public long mDirtyFlags = -1L;

    public RecentlyViewedBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private RecentlyViewedBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots go to the superclass as 3, 0, 4, 1, 2. bt_see_all becomes button, the root becomes
        // clContainerRecentlyViewed, and hlv_recently_viewed becomes hlvProducts.
        // ic_skeleton_container is bound with ProductDetailSkeletonBinding.bind, and the section
        // title becomes tvTitle.
        super(bindingComponent, rootView, (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (HorizontalListView) bindings[4]
            , bindings[1] != null ? ProductDetailSkeletonBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
        );
        // clContainerRecentlyViewed is the root here, so this clears the root's layout tag after
        // mapping has read it.
        clContainerRecentlyViewed.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * Rebinds all the expressions.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // Assigned, not ORed: invalidateAll replaces whatever was pending with the single flag
            // 0x1 and then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
