/*
 * Data binding for a maintenance error screen: it shows the container only when the bound error
 * item is a maintenance error, and it makes the action button call retry on the bound state. Each
 * setter stores its variable, sets its bit in dirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears the bits and updates only the views those bits
 * affect. Bit 2 marks the error item, bit 4 the state and bit 8 a full invalidation, which the
 * constructor triggers once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.state.DataState;
import app.ui.binding2.PositionClickListener;
import app.util.binding.BindingAdapters;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.error.ErrorStateItem;
import com.zando.android.app.R;

public final class MaintenanceBinding extends ErrorStateBinding2 implements PositionClickListener.ItemClickCallback {
    /**
     * Maps IDs of views reached only by ID to their slots in the mapBindings array; slots 0 and 1,
     * the container and the action button, are handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @Nullable
    public final PositionClickListener callback;

    public MaintenanceBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private MaintenanceBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Button) bindings[1]);
        ImageView blackFridayLogo = (ImageView) bindings[2];
        TextView maintenanceBottomTitle = (TextView) bindings[5];
        ImageView maintenanceIcon = (ImageView) bindings[4];
        TextView maintenanceTitle = (TextView) bindings[3];
        this.container.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Clicks reach onPositionClick, which reads state at click time, so setting a new state
        // later needs no new listener.
        this.callback = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void setState(@Nullable DataState state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setErrorItem(@Nullable ErrorStateItem errorItem) {
        this.errorItem = errorItem;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void setOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorStateItem errorItem = this.errorItem;
        boolean isMaintenance = true;
        boolean showContainer = false;
        boolean hasErrorItem;
        // 10 is bits 2 and 8, so the container is recomputed when the error item changes or on a
        // full invalidation; a state change alone (bit 4) updates nothing here. Bits 32 and 16
        // record whether the item was non-null.
        if ((dirtyFlags & 10L) != 0L) {
            hasErrorItem = errorItem != null;
            if (hasErrorItem) {
                dirtyFlags |= 32L;
            } else {
                dirtyFlags |= 16L;
            }
        } else {
            hasErrorItem = false;
        }

        // For example, after setErrorItem with a MAINTENANCE_ERROR item the flags go from 2 to 34
        // and isMaintenance stays true, so the container is shown; a null item or one of another
        // type leaves it false, and the container is hidden.
        if ((dirtyFlags & 32L) == 0L || errorItem == null
                || errorItem.type != ErrorStateItem.Type.MAINTENANCE_ERROR) {
            isMaintenance = false;
        }

        // The container is shown only for a maintenance error.
        if ((dirtyFlags & 10L) != 0L && hasErrorItem) {
            showContainer = isMaintenance;
        }
        if ((dirtyFlags & 10L) != 0L) {
            BindingAdapters.setShowHide(this.container, showContainer);
        }

        // Bit 8 is set only by invalidateAll, so the click listener is attached on the first pass
        // and again after each full invalidation.
        if ((dirtyFlags & 8L) != 0L) {
            this.actionButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 37, 27 and 10 are the accepted variable IDs. The owner is stored without a rebind, and
        // any other ID returns false to signal that it was not handled.
        if (37 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) value;
        } else if (27 == variableId) {
            this.setErrorItem((ErrorStateItem) value);
        } else {
            if (10 != variableId) {
                return false;
            }
            this.setState((DataState) value);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int position, View v) {
        DataState state = this.state;
        if (state != null) {
            state.retry();
        }
    }

    static {
        viewIds.put(R.id.black_friday_logo, 2);
        viewIds.put(R.id.maintenance_title, 3);
        viewIds.put(R.id.maintenance_icon, 4);
        viewIds.put(R.id.maintenance_bottom_title, 5);
    }
}
