/*
 * Binds a main screen whose root CoordinatorLayout holds a toast-like view, an optional search
 * toolbar, a fragment container, a bottom navigation view and an included footer binding. The only
 * variable is a warning message: its setter sets bit 0x2, invalidateAll sets bit 0x4, and
 * executeBindings rebinds the toast view when either is set. The footer is registered as a
 * contained binding and is invalidated and executed along with this one. A change the footer
 * reports with field id 0 marks bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

public final class ShopActivityBinding extends MainNavigationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts IDS_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bits: 0x1 footer changed, 0x2 warning message, 0x4 everything. Starts at -1 until the
     * constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        // Ten slots. setIncludes(3, ...) puts the homepage_countdown_bar include under view 3, the
        // constraint container, in slot 6, which becomes footerBinding.
        IDS_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
        IDS_LAYOUTS.setIncludes(3,
                new String[]{"homepage_countdown_bar"},
                new int[]{6},
                new int[]{R.layout.homepage_countdown_bar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.shop_activity_app_toolbar, 4);
        VIEW_ID_MAP.put(R.id.fragment_container, 7);
        VIEW_ID_MAP.put(R.id.seperator, 8);
        VIEW_ID_MAP.put(R.id.navigation, 9);
    }

    public ShopActivityBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 10, IDS_LAYOUTS, VIEW_ID_MAP));
    }

    private ShopActivityBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Slots 4 and 5 may be empty; an empty slot 4 gives the superclass a null toolbar binding.
        super(bindingComponent, rootView, ((FrameLayout) views[7]), ((ButtonTextBaseBinding) views[6]), ((BottomNavigationView) views[9]), ((View) views[8]), ((views[4] != null) ? SearchToolbarBinding.bind((View) views[4]) : null), ((ConstraintLayout) views[3]), ((CoordinatorLayout) views[0]), ((CustomToastLikeView) views[2]));
        setContainedBinding(this.footerBinding);
        if (((views[5]) != null)) {
            NavigationBinding.bind((View) views[5]);
        }
        ((ConstraintLayout) views[1]).setTag(null);
        this.constraintContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toastView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WarningMessage warningMessage;                // 2L

        {
            warningMessage = this.warningMessage;
            // Mask 0x6 is a new message or a full rebind. Bit 0x1 from the footer is not in it, so
            // a footer change only leads to the executeBindingsOn call below.
            if ((dirtyFlags & 0x6L) != 0) {
                CustomToastLikeView.bindWarningMessage(this.toastView, warningMessage);
            }
        }
        // Runs the footer's own pending work on every pass, after the toast view.
        executeBindingsOn(this.footerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The footer is invalidated along with this binding so a full rebind reaches its views
        // too.
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((ButtonTextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(ButtonTextBaseBinding footerBinding, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setWarningMessage(@Nullable WarningMessage warningMessage) {
        this.warningMessage = warningMessage;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type throws ClassCastException.
        if (60 == variableId) {
            setWarningMessage((WarningMessage) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or the footer has work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the footer shares this binding's lifecycle owner.
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

}
