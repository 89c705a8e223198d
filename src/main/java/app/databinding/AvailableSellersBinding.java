/*
 * Binds the available-sellers screen layout to a fragment, an OffersContract state and a DataState
 * config, and forwards derived values into the nested headerBinding. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then reads the flags, pulls
 * the offers Resource out of the state's LiveData, maps it to an ErrorStateItem, and pushes only
 * the affected values into headerBinding. The offers LiveData is observed through field slot 0, so
 * a new emission sets bit 1 and triggers another pass.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mobile.components.NestedCoordinatorLayout;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.SuperRecyclerView;
import com.mobile.error.ErrorStateItem;
import com.mobile.jdomain.common.Resource;
import com.zando.android.app.R;
import app.offers2.OffersContract;
import app.ui.state.DataState;
import com.mobile.error.ErrorStateMapper;

public final class AvailableSellersBinding extends CollapsingListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Eight component slots; the root in slot 0 includes default_state_view_ca, whose binding
        // lands in slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[] {"default_state_view_ca"}, new int[] {4}, new int[] {R.layout.default_state_view_ca});
        // Places plain view IDs into the slots used by the constructor: header 2, loading 3,
        // content 5, app bar 6, list 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header_available_sellers, 2);
        VIEW_IDS.put(R.id.infinite_loading, 3);
        VIEW_IDS.put(R.id.container_available_sellers_content, 5);
        VIEW_IDS.put(R.id.seller_appbar, 6);
        VIEW_IDS.put(R.id.rv_available_sellers, 7);
    }
    
    /**
     * Bits: 1 offers LiveData changed, 2 header binding changed, 4 fragment, 8 state, 0x10 config,
     * 0x20 full rebind; the constructor's invalidateAll replaces the initial all-ones value with
     * 0x20.
     */
    public long mDirtyFlags = -1L;
    
    public AvailableSellersBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    private AvailableSellersBinding(DataBindingComponent dataBindingComponent, View root, Object[] allComponents) {
        
        // Slot 2 is built through bindTextImage and slot 3 through LinearLayoutBinding only when
        // that view exists, so either can reach the superclass as null.
        super(dataBindingComponent, root, 
        (NestedCoordinatorLayout) allComponents[5],
        (ErrorStateBinding3) allComponents[4], 
        bindTextImage(allComponents[2]), 
        allComponents[3] != null ? LinearLayoutBinding.bind((View) allComponents[3]) : null, 
        (SuperRecyclerView) allComponents[7], 
        (CollapsingToolbarLayout) allComponents[1]); 
        // Registers headerBinding as a child so its rebinds are tied to this binding.
        setContainedBinding(headerBinding);
        ((RelativeLayout) allComponents[0]).setTag(null);
        collapsingToolbar.setTag(null);
        setRootTag(root);
        
        // Sets the full-rebind bit, which every mask in executeBindings includes, so the first
        // pass pushes all values.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            
            this.mDirtyFlags = 32L;
            
        }

        // The header is invalidated too, so it also rebinds completely on the next pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the nested header still has unbound work.
        synchronized (this) {
            
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            
        }
        {
            if (headerBinding.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable IDs 31, 59 and 26 match the property IDs notified by setFragment, setState and
        // setConfig; any other ID returns false.
        boolean variableSet = true;
        if (31 == variableId) {

            setFragment((Fragment) variable);

        } else if (59 == variableId) {

            setState((OffersContract) variable);

        } else if (26 == variableId) {

            setConfig((DataState) variable);

        } else {

            variableSet = false;

        }
        return variableSet;
    }

    /**
     * Returns null for a missing view and throws if a required child is absent.
     */
    private static TextImageLayoutBinding bindTextImage(Object offerProductItemLayout) {
        View view = (View) offerProductItemLayout;
        if (view == null) {
            return null;
        }
        // id always holds the child being looked up, so the exception names the first one not
        // found.
        int id = R.id.offer_product_discount;
        TextView offerProductDiscount = ViewBindings.findChildViewById(view, R.id.offer_product_discount);
        if (offerProductDiscount != null) {
            id = R.id.offer_product_discount_range;
            TextView offerProductDiscountRange = ViewBindings.findChildViewById(view, R.id.offer_product_discount_range);
            if (offerProductDiscountRange != null) {
                id = R.id.offer_product_name;
                TextView offerProductName = ViewBindings.findChildViewById(view, R.id.offer_product_name);
                if (offerProductName != null) {
                    id = R.id.offer_product_price_range;
                    TextView offerProductPriceRange = ViewBindings.findChildViewById(view, R.id.offer_product_price_range);
                    if (offerProductPriceRange != null) {
                        id = R.id.pdv_image;
                        ImageView pdvImage = ViewBindings.findChildViewById(view, R.id.pdv_image);
                        if (pdvImage != null) {
                            // Only the name and image views are kept, although both discount views
                            // must also be present.
                            return new TextImageLayoutBinding((ConstraintLayout) view, 
                            offerProductName, pdvImage);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setConfig(@Nullable DataState dataState) {
        this.config = dataState;

        synchronized (this) {
            
            // Bit 0x10 reaches executeBindings only through the 0x30 mask, so a config change
            // re-sends error actions alone.
            mDirtyFlags |= 0x10L;
            
        }

        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean updateRegistration = false;
        // Slot 0 is the offers LiveData registered in executeBindings, slot 1 the header binding;
        // returning true makes the base class request a rebind.
        switch (localFieldId) {
            default:
                return updateRegistration;
            case 0:
                {
                    updateRegistration = onChangeStateOffers((MutableLiveData) object, fieldId);
                    return updateRegistration;
                }
            case 1:
                {
                    updateRegistration = onChangeHeaderBinding((ErrorStateBinding3) object, fieldId);
                    return updateRegistration;
                }
        }
    }

    private boolean onChangeStateOffers(MutableLiveData mutableLiveData, int fieldId) {
        boolean handled = true;
        // Only fieldId 0, a whole-object change, is handled; other IDs return false and leave the
        // flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            
            this.mDirtyFlags |= 1L;
            
        }
        return handled;
    }

    private boolean onChangeHeaderBinding(ErrorStateBinding3 errorStateBinding, int fieldId) {
        boolean handled = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            
            this.mDirtyFlags |= 2L;
            
        }
        return handled;
    }

    @Override
    public final void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;

        synchronized (this) {
            
            // Bit 4 is in masks 0x2d and 0x24, so a new fragment recomputes the error state with
            // its context and resets the header owner.
            mDirtyFlags |= 4L;
            
        }

        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setState(@Nullable OffersContract offersContract) {
        this.state = offersContract;

        synchronized (this) {
            
            // Bit 8 is in masks 0x2d and 0x29, so a new state re-reads offers and re-sends both
            // error state and resource.
            mDirtyFlags |= 8L;
            
        }

        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the header's own LiveData bindings follow the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so changes arriving during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Fragment fragment = this.fragment;
        OffersContract state = this.state;
        DataState config = this.config;
        // 0x2d covers offers emission, fragment, state and full rebind; example: setState alone
        // gives 8 & 0x2d = 8, so offers are re-read.
        long stateDirty = dirtyFlags & 0x2dL;
        ErrorStateItem errorState = null;
        Resource resource;

        if (stateDirty != 0L) {

            // Without a fragment the mapper receives a null context.
            Context context = fragment != null ? fragment.getContext() : null;
            LiveData stateOffers;
            if (state != null) {
                stateOffers = state.getOffers();
            } else {
                stateOffers = null;
            }
            // Re-registers slot 0 on every such pass, with null when there is no state, so only
            // the current state's offers are observed.
            updateLiveDataRegistration(0, stateOffers);
            Resource value = stateOffers != null ? (Resource) stateOffers.getValue() : null;
            errorState = ErrorStateMapper.map(context, value);
            // Resource is passed on only for offers, state or full-rebind changes; a fragment-only
            // change (4 & 0x29 = 0) leaves it null and unused.
            resource = (dirtyFlags & 0x29L) != 0L && value != null ? value : null;
        } else {
            resource = null;
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            headerBinding.setErrorActions(config);
        }
        if (stateDirty != 0L) {
            headerBinding.setErrorState(errorState);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            headerBinding.setOwner(fragment);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            headerBinding.setResource(resource);
        }
        // Runs the header's pending bindings immediately after the values above are pushed.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
