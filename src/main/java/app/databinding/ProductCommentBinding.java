/*
 * Data binding for a product comment row. The constructor maps seven tagged views by id into an
 * array and passes them, reordered, to the RatingViewBinding base. The views are the rating bar,
 * date, title, comment text, user name, and the verified-purchase icon and label. executeBindings
 * sets no view content and only clears the dirty flags, so the flags just record whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class ProductCommentBinding extends RatingViewBinding {
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.pdv_comment_rating_bar, 1);
        viewIdMap.put(R.id.pdv_comment_date, 2);
        viewIdMap.put(R.id.pdv_comment_title, 3);
        viewIdMap.put(R.id.pdv_comment, 4);
        viewIdMap.put(R.id.pdv_comment_user_name, 5);
        viewIdMap.put(R.id.pdv_verified_purchase_icon, 6);
        viewIdMap.put(R.id.pdv_verified_purchase, 7);
    }

    public ProductCommentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap
    private ProductCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Indexes follow viewIdMap, so bindings[1] is the rating bar and bindings[7] is the
        // verified-purchase label.
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[5], (RatingBar) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (AppCompatImageView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
