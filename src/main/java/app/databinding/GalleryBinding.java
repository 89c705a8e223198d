/*
 * Concrete data-binding class for a gallery layout with a close button, a position counter, an
 * image list and a thumbnail list. The public constructor maps the inflated hierarchy into an
 * array. The private one hands the entries to HorizontalListBinding in that class's parameter
 * order. It has no variables, so executeBindings only clears the dirty flags.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;
import com.zando.android.app.R;

public final class GalleryBinding extends HorizontalListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 holds the root, which is why
        // mapBindings is asked for 5 slots for 4 IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery_button_close, 1);
        sViewsWithIds.put(R.id.gallery_position_counter, 2);
        sViewsWithIds.put(R.id.gallery_image_recyclerview, 3);
        sViewsWithIds.put(R.id.gallery_thumbnail_recyclerview, 4);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction; invalidateAll in the
     * constructor then replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public GalleryBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Entries are passed as 1, 3, 2, 4 (close button, image list, position counter, thumbnail
        // list) to match the superclass's argument order rather than the ID table's order.
        super(bindingComponent, rootView, (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (HorizontalListView) bindings[4]
        );
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has read it.
        root.setTag(null);

        // setRootTag ties this binding to the root view so the binding can be looked up from that
        // view later.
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
            // One flag is enough because there are no variables; any nonzero value keeps
            // hasPendingBindings true until executeBindings resets it to 0.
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
