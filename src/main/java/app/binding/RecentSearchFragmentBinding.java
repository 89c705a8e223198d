/*
 * A data-binding class for the recent searches layout. It maps the layout's views into an
 * eight-slot array, passes them to the RecentSearchesBinding superclass, and sets a click listener
 * on the title view. setRecentSearches stores the view model and marks bit 0x1 dirty, while
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears the flags under the lock, then
 * sets the listener only when bit 0x2 was set. onTitleClick, which this class provides for the
 * listener's ClickListener interface, reads the model when it is called, so a model set after
 * binding is still used.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.TextView;
import com.mobile.jalrotor.recentsearches.RecentSearchesViewModel;
import com.zando.android.app.jalrotor.R;
import app.callback.RecentSearchClickListener;

@SuppressWarnings("unchecked")
public final class RecentSearchFragmentBinding extends RecentSearchesBinding implements RecentSearchClickListener.ClickListener {

    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        // Slots 4 to 7 are found by view id; lower slots come from layout tags, which the
        // constructor clears.
        sViewIdMap.put(R.id.error_container, 4);
        sViewIdMap.put(R.id.recentSearchListLayout, 5);
        sViewIdMap.put(R.id.recentsearch_list, 6);
        sViewIdMap.put(R.id.loading_layout, 7);
    }

    /**
     * Created once in the constructor around this binding, and set on titleView by
     * executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback8;

    /**
     * Starts as -1, with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     * Zero means no pending work.
     */
    public long mDirtyFlags = -1L;

    public RecentSearchFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root once and returns the array that the private constructor casts
        // slot by slot; the null argument describes no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIdMap));
    }

    private RecentSearchFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the type the superclass expects; if the layout puts a different
        // view class in a slot, construction fails here with ClassCastException.
        super(bindingComponent, root
                , (View) bindings[4]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[1]
                , (LinearLayoutCompat) bindings[5]
                , (RecyclerView) bindings[6]
                , (View) bindings[7]
        );
        // The binding tags that mapBindings used are cleared from these views, and setRootTag then
        // records this binding on root.
        leftContainer.setTag(null);
        rightContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first executeBindings, which sees
        // bit 0x2, has a listener to set.
        mCallback8 = new RecentSearchClickListener(this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one synchronized block, so a bit another thread sets after
        // this point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, installs the listener; bit 0x1 from
        // setRecentSearches is cleared without any view change, since the model is read at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback8);
        }
    }

    /**
     * The header's "clear all" title empties the recent searches of the bound model; with no model
     * bound the click does nothing.
     */
    @Override
    public void onTitleClick(View view) {
        // The model is copied to a local first, so the null check and the call use the same
        // reference even if setRecentSearches runs in between.
        RecentSearchesViewModel recentSearches = this.recentSearches;
        if (recentSearches != null) {
            recentSearches.clearSearchSuggestions();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8192000 is the binding variable id of the recent searches model
        if (8192000 == variableId) {
            setRecentSearches((RecentSearchesViewModel) variable);
        } else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecentSearches(@Nullable RecentSearchesViewModel recentSearches) {
        this.recentSearches = recentSearches;
        synchronized (this) {
            // Bit 0x1 marks the model as changed; notifyPropertyChanged then informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

}
