/*
 * Binds an address selection form: two spinners of cities and regions, a confirm button, an
 * included state view and a loading overlay. Each setter stores a value, sets its dirty bit,
 * notifies and requests a rebind. executeBindings takes and clears the bits, works out values only
 * for the groups whose bits are set, writes them to the views, and then runs the two included
 * bindings. invalidateAll's bit 1024 is part of every mask, so a full pass refreshes everything.
 * It is also the only pass that attaches the listeners built in the constructor.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.City;
import com.mobile.newFramework.objects.checkout.Region;
import com.mobile.repository.Resource;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.mobile.utils.ui.ArrayMapSpinnerAdapter;
import com.zando.android.app.R;

import app.checkout.ui.PlaceholderSpinnerAdapter;
import app.checkout8.CheckoutSelectionListener;
import app.checkout8.CitySpinnerAdapter;
import app.checkout8.RegionSpinnerAdapter;
import app.ui.state.AddressActionState;
import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;
import app.ui.binding2.PositionClickListener;
import app.ui.binding2.SpinnerSelectionListener;

public final class RalreTixBinding extends AddressSelectionBinding implements SpinnerSelectionListener.SpinnerOwner, PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout container;

    @Nullable
    public final DefaultStateViewBinding stateView;

    @Nullable
    public final ResourceBinding2 loadingOverlay;

    @Nullable
    public final SpinnerSelectionListener cityListener;

    @Nullable
    public final PositionClickListener clickListener;

    @Nullable
    public final SpinnerSelectionListener regionListener;

    /**
     * Dirty bits: 1 city, 2 fragment, 4 regionsResource, 8 city adapter, 16 region adapter, 32
     * selection listener, 64 region, 128 loadingState, 256 actionState, 512 citiesResource,
     * 1024 rebind all. 2048 and 4096 are set only inside executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        // The root layout (index 0) includes default_state_view and its loading overlay variant,
        // which mapBindings places in slots 4 and 5. The constructor casts those slots to
        // stateView and loadingOverlay.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"default_state_view", "default_state_view_loading_overlay"}, new int[]{4,5}, new int[]{R.layout.default_state_view, R.layout.default_state_view_loading_overlay});
        // Views with ids but no binding expressions go in slots 6 to 11 of the mapped array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.coordinatorLayout, 6);
        viewIds.put(R.id.guideline_top, 7);
        viewIds.put(R.id.guideline_content, 8);
        viewIds.put(R.id.pickup_station_white_background, 9);
        viewIds.put(R.id.pickup_station_change_region_label, 10);
        viewIds.put(R.id.pickup_station_change_city_label, 11);
    }

    public RalreTixBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 12 slots are: 0 to 3 for the root and the bound views, 4 and 5 for the included
        // bindings, and 6 to 11 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
    }

    private RalreTixBinding(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (View) components[8], (Button) components[3], (AppCompatSpinner) components[2], (AppCompatSpinner) components[1], (View) components[9]);

        ConstraintLayout coordinatorLayout = (ConstraintLayout) components[6];
        View guidelineContent = (View) components[8];
        Guideline guidelineTop = (Guideline) components[7];
        Button button = (Button) components[3];
        AppCompatSpinner cityRegionSpinner = (AppCompatSpinner) components[2];
        TextView ralreTixChangeCityLabel = (TextView) components[11];
        AppCompatSpinner regionCitySpinner = (AppCompatSpinner) components[1];
        TextView ralreTixChangeRegionLabel = (TextView) components[10];
        View ralreTixWhiteBackground = (View) components[9];
        container = (FrameLayout) components[0];
        // Clears the tags mapBindings used to locate these views.
        container.setTag(null);
        stateView = (DefaultStateViewBinding)components[4];
        // Registers each included binding as contained in this one; executeBindings then runs them
        // with executeBindingsOn.
        setContainedBinding(stateView);
        loadingOverlay = (ResourceBinding2)components[5];
        setContainedBinding(loadingOverlay);
        confirmButton.setTag(null);
        cityRegionSpinner.setTag(null);
        regionCitySpinner.setTag(null);
        setRootTag(root);
        // The three listeners are built once and call back into this object; they are attached to
        // views only during a full pass.
        cityListener = new SpinnerSelectionListener(this, 2);
        clickListener = new PositionClickListener(this, 3);
        regionListener = new SpinnerSelectionListener(this, 1);
        invalidateAll();
    }

    /**
     * Every setter here follows the same order: store the field, set its bit under the lock,
     * notify its property id, then request a rebind. Bit 32 is in none of the masks in
     * executeBindings, because onPositionClick reads the listener at click time, so this setter
     * updates no view.
     */
    @Override
    public final void setSelectionListener(@Nullable CheckoutSelectionListener listener) {
        this.mSelectionListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 32;
        }

        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * Reached through clickListener, which the full pass attaches to confirmButton. The click
     * forwards to onClearSelection. position and view are ignored, and with no listener set the
     * click does nothing.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        CheckoutSelectionListener listener = mSelectionListener;
        boolean task = listener != null;
        if (task) {
            listener.onClearSelection();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        City city = mSelectedCity;
        Fragment itemOwner = mFragment;
        Resource regionsResource = mRegionsResource;
        PlaceholderSpinnerAdapter cityAdapter = mCityAdapter;
        PlaceholderSpinnerAdapter regionAdapter = mRegionAdapter;
        Region region = mSelectedRegion;
        LoadingState loadingState = mLoadingState;
        AddressActionState actionState = mActionState;
        Resource citiesResource = mCitiesResource;
        boolean enabled = true;

        boolean hasCity;
        long cityFlags;
        // 1097 is the city, city adapter, region and full-pass bits; 1089 drops the adapter bit.
        // If only the city adapter changed (bit 8), hasCity stays false. That is harmless because
        // the confirm button is only updated under the same 1089 mask.
        if ((dirtyFlags & 1097L) != 0L && (cityFlags = dirtyFlags & 1089L) != 0L) {
            hasCity = city != null;
            if (cityFlags != 0L) {
                // a selected city means the region must be checked as well
                if (hasCity) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
        } else {
            hasCity = false;
        }

        // The error item depends on fragment, regionsResource and actionState. With no fragment,
        // the context passed is null.
        long errorFlags = dirtyFlags & 1286L;
        ErrorStateBindItem error;
        if (errorFlags != 0L) {
            Context context = (itemOwner != null) ? itemOwner.getContext() : null;
            error = new ErrorStateFactory().create(context, regionsResource, actionState);
        } else {
            error = null;
        }

        // 1033 is the city, city adapter and full-pass bits. A null adapter gives position 0, and
        // a negative positionOf result (the city is not found) is clamped to 0.
        long cityPositionFlags = dirtyFlags & 1033L;
        int selectedCityPosition;
        if (cityPositionFlags != 0L) {
            int index = ArrayMapSpinnerAdapter.INITIAL_INDEX;
            selectedCityPosition = cityAdapter != null ? cityAdapter.positionOf(city) : 0;
            if (selectedCityPosition < 0) {
                selectedCityPosition = 0;
            }
        } else {
            selectedCityPosition = 0;
        }

        // 1104 is the region adapter, region and full-pass bits. regionSelected is true only when
        // the region or full-pass bit is set and a region exists. The position falls back to 0 in
        // the same way as the city.
        long regionPositionFlags = dirtyFlags & 1104L;
        boolean regionSelected;
        int selectedRegionPosition;
        if (regionPositionFlags != 0L) {
            regionSelected = (dirtyFlags & 1088L) != 0L && region != null;
            int index = ArrayMapSpinnerAdapter.INITIAL_INDEX;
            int position = regionAdapter != null ? regionAdapter.positionOf(region) : 0;
            selectedRegionPosition = position < 0 ? 0 : position;
        } else {
            selectedRegionPosition = 0;
            regionSelected = false;
        }

        // 1152 is the loading state plus full pass; 1536 is the cities resource plus full pass.
        long viewModelFlags = dirtyFlags & 1152L;
        long citiesResourceFlags = dirtyFlags & 1536L;
        // Bit 4096 means a city exists, so regionSelected is rechecked even when only the city
        // changed. For example, with a region already set, setSelectedCity(city) leaves dirtyFlags
        // at 1, so 1104 masks to 0 and regionSelected starts false. Bit 4096 then sets it to true,
        // and the confirm button is enabled.
        if ((dirtyFlags & 4096L) != 0L) {
            regionSelected = region == null ? false : enabled;
        }

        // the confirm button needs both a city and a region
        long confirmFlags = dirtyFlags & 1089L;
        boolean confirmEnabled;
        if (confirmFlags != 0L && hasCity) {
            confirmEnabled = regionSelected;
        } else {
            confirmEnabled = false;
        }

        if (viewModelFlags != 0L) {
            stateView.setViewModel(loadingState);
        }

        if (errorFlags != 0L) {
            stateView.setErrorStateItem(error);
        }

        // 1026 is the fragment bit plus full pass, and 1028 is the regions resource bit plus full
        // pass.
        if ((dirtyFlags & 1026L) != 0L) {
            stateView.setOwner(itemOwner);
        }

        if ((dirtyFlags & 1028L) != 0L) {
            stateView.setResource(regionsResource);
        }

        if (citiesResourceFlags != 0L) {
            loadingOverlay.setResource(citiesResource);
        }

        // Listeners are attached only on a full pass. The click listener goes on confirmButton,
        // cityListener on regionSpinner and regionListener on citySpinner. No nothing-selected
        // callback and no inverse listener are passed.
        if ((dirtyFlags & 1024L) != 0L) {
            confirmButton.setOnClickListener(clickListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(regionSpinner, cityListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(citySpinner, regionListener, null, null);
        }

        if (confirmFlags != 0L) {
            confirmButton.setEnabled(confirmEnabled);
        }

        // The adapter is set only when it changes, then the position: setting it again would reset the
        // spinner to its first row and report that row as chosen.
        if (cityPositionFlags != 0L) {
            // The city adapter and its selected position are applied to regionSpinner.
            AdapterViewBindingAdapter.setSelectedItemPosition(regionSpinner, selectedCityPosition, cityAdapter);
        }

        // 1088 is the region bit plus full pass. A city change alone does not re-enable or disable
        // this spinner, even though it can change regionSelected.
        if ((dirtyFlags & 1088L) != 0L) {
            regionSpinner.setEnabled(regionSelected);
        }

        if (regionPositionFlags != 0L) {
            // The region adapter and its selected position are applied to citySpinner.
            AdapterViewBindingAdapter.setSelectedItemPosition(citySpinner, selectedRegionPosition, regionAdapter);
        }

        // The included bindings run last, so the values just written into stateView and
        // loadingOverlay take effect in the same pass.
        executeBindingsOn(stateView);
        executeBindingsOn(loadingOverlay);
    }

    /**
     * Own bits are checked under the lock first, then each included binding is asked in turn,
     * outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of adding to the bits, which drops any pending bits. This is safe
            // because 1024 is in every mask, so the next pass recomputes all outputs.
            dirtyFlags = 1024L;
        }

        // The included bindings are invalidated as well, so executeBindingsOn redraws them on the
        // next pass.
        stateView.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    /**
     * Bit 8 refreshes the city position written to regionSpinner.
     */
    @Override
    public final void setCityAdapter(@Nullable CitySpinnerAdapter adapter) {
        this.mCityAdapter = adapter;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 16 refreshes the region position written to citySpinner.
     */
    @Override
    public final void setRegionAdapter(@Nullable RegionSpinnerAdapter adapter) {
        this.mRegionAdapter = adapter;
        synchronized(this) {
            this.dirtyFlags |= 16;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included bindings so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        stateView.setLifecycleOwner(owner);
        loadingOverlay.setLifecycleOwner(owner);
    }

    /**
     * Dispatches by variable id to the matching setter. An unknown id changes nothing and returns
     * false, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (15 == variableId) {
            setSelectedCity((City) variable);
            handled = true;
        } else if (31 == variableId) {
            setFragment((Fragment) variable);
            handled = true;
        } else if (16 == variableId) {
            setRegionsResource((Resource) variable);
            handled = true;
        } else if (5 == variableId) {
            setCityAdapter((CitySpinnerAdapter) variable);
            handled = true;
        } else if (6 == variableId) {
            setRegionAdapter((RegionSpinnerAdapter) variable);
            handled = true;
        } else if (57 == variableId) {
            setSelectionListener((CheckoutSelectionListener) variable);
            handled = true;
        } else if (49 == variableId) {
            setSelectedRegion((Region) variable);
            handled = true;
        } else if (25 == variableId) {
            setLoadingState((LoadingState) variable);
            handled = true;
        } else if (12 == variableId) {
            setActionState((AddressActionState) variable);
            handled = true;
        } else if (28 == variableId) {
            setCitiesResource((Resource) variable);
            handled = true;
        }

        return handled;
    }

    /**
     * Bit 256 affects only the error item, through mask 1286.
     */
    @Override
    public final void setActionState(@Nullable AddressActionState option) {
        this.mActionState = option;
        synchronized(this) {
            this.dirtyFlags |= 256;
        }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 1 drives hasCity, the city position and the confirm button.
     */
    @Override
    public final void setSelectedCity(@Nullable City city) {
        this.mSelectedCity = city;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 4 drives both the error item and stateView's resource.
     */
    @Override
    public final void setRegionsResource(@Nullable Resource resource) {
        this.mRegionsResource = resource;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 128 drives only stateView's view model.
     */
    @Override
    public final void setLoadingState(@Nullable LoadingState option) {
        this.mLoadingState = option;
        synchronized(this) {
            this.dirtyFlags |= 128;
        }

        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 512 drives only loadingOverlay's resource.
     */
    @Override
    public final void setCitiesResource(@Nullable Resource resource) {
        this.mCitiesResource = resource;
        synchronized(this) {
            this.dirtyFlags |= 512;
        }

        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Bit 2 changes the context given to the error factory and stateView's owner.
     */
    @Override
    public final void setFragment(@Nullable Fragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 64 drives the region position, the enabled state of regionSpinner and the confirm
     * button.
     */
    @Override
    public final void setSelectedRegion(@Nullable Region region) {
        this.mSelectedRegion = region;
        synchronized(this) {
            this.dirtyFlags |= 64;
        }

        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
