/*
 * Data-binding class for a home teaser card with an image and a progress bar and no bindable
 * variables. The constructor maps the views into a three-slot array, passes the image and progress
 * bar to the base class, and marks itself dirty. executeBindings only clears the flags, so
 * hasPendingBindings is true after construction and false after the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zando.android.app.R;

public final class HomeTeaserItemBinding extends BannerImageBinding  {

    @Nullable
    public static final SparseIntArray idMap;
    static {
        // Image at slot 1 and progress bar at slot 2; slot 0, the root CardView, is not listed
        // here.
        idMap = new SparseIntArray();
        idMap.put(R.id.home_teaser_item_image, 1);
        idMap.put(R.id.home_teaser_item_progress, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public HomeTeaserItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idMap));
    }

    private HomeTeaserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ProgressBar) bindings[2]);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; 1 is the only bit used.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
